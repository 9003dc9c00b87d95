package com.priveria.weipa.model;

import java.io.Serializable;

/** A post feed tab. */
public class TabBean implements Serializable {
    public String id;
    public String name;
}
