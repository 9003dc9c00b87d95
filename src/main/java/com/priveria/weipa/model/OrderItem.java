/*
 * Holds one named order option, where name is the label and order is the value tied to it.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

public class OrderItem implements Serializable {
    public String name;
    public String order;

    /**
     * There is no no-argument constructor, so every instance must get both values here, and either
     * may still be null.
     */
    public OrderItem(String name, String order) {
        this.name = name;
        this.order = order;
    }
}
