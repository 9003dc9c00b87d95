package com.priveria.weipa.newnet.bean;

import com.priveria.weipa.model.OrderBean;

import java.io.Serializable;
import java.util.ArrayList;

/** A collection or category page: its header and the sort tabs. */
public class CollectBean implements Serializable {
    public String name;
    public String description;
    public ArrayList<OrderBean> orders;
}
