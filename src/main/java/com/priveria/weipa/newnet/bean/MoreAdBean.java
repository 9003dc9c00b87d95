/*
 * Groups a named, selectable set of adverts under one id.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;
import java.util.List;

public class MoreAdBean implements Serializable {
    public String id;
    public String name;
    /**
     * Starts as false rather than null, so unboxing it on a new instance does not throw.
     */
    public Boolean isSelect = false;
    /**
     * The advert list is not created here and may be null until something assigns it.
     */
    public List<AdBean> items;
}
