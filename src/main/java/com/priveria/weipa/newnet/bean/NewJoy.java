/*
 * Describes one entry with a style index and code, a cover, name, description, sort value and
 * link.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

public class NewJoy implements Serializable {
    public String id;
    public String style_type_index_code;
    public String style_type_index;
    public String cover;
    public String name;
    public String description;
    /**
     * The sort value is a String, so ordering by it as text would put "10" before "9" unless it is
     * parsed first.
     */
    public String sort;
    public String link;
}
