/*
 * Holds one topic's id, name, hot and movie values, a follow flag, and an int is_hot marker.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

public class TopicDetail implements Serializable {

    public String _id;
    public String name;
    public String hot;
    public String movies;
    public String has_follow;
    /**
     * Unlike the other fields it is an int, so it reads 0 when unset rather than null.
     */
    public int is_hot;
}
