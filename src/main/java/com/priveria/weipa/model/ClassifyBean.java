/*
 * Pairs an id with a display name for one classification entry.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

public class ClassifyBean implements Serializable {

    public String id;
    /**
     * Both fields are public and start as null until something assigns them.
     */
    public String name;
}
