package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

/** A tag or category: id and name. */
public class HotTagAndCategor implements Serializable {
    public String id;
    public String name;
}
