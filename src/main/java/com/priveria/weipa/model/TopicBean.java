package com.priveria.weipa.model;

import java.io.Serializable;

/** A post topic category (post/category). */
public class TopicBean implements Serializable {
    public String id;
    public String name;
    public String has_follow;
}
