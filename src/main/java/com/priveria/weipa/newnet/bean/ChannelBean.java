/*
 * Pairs a channel id with its display name.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

public class ChannelBean implements Serializable {
    public  String id;
    /**
     * Both fields start as null.
     */
    public String name;
}
