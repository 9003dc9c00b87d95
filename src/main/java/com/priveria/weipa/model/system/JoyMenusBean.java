package com.priveria.weipa.model.system;

import java.io.Serializable;

/** A tab of the entertainment page. */
public class JoyMenusBean implements Serializable {
    public String id;
    public String name;
}
