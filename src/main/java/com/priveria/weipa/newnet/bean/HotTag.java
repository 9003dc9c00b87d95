package com.priveria.weipa.newnet.bean;

import java.io.Serializable;
import java.util.List;

/** An attribute with the tags to choose from (movie/tags). */
public class HotTag implements Serializable {
    public String attrName;
    public List<HotTagAndCategor> items;
}
