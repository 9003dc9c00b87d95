package com.priveria.weipa.model;

import java.io.Serializable;

/** A tab of the up-host pager. */
public class TabListModel implements Serializable {
    public String id;
    public String title;
}
