/*
 * Describes one advert: its content and display time, size, the position and channel it belongs
 * to, link and cover, type flags, and how it is tracked.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

public class AdBean implements Serializable {
    public String id;
    public String content;
    public String time;
    /**
     * Width and height are Strings, so they must be parsed before they are used as pixel sizes.
     */
    public String width;
    public String height;
    public String position_code;
    public String channel_code;
    public String link;
    public String cover;
    public String name;
    public String type;
    public String is_ad;
    public String track_type; //0:不追踪 1:展示量追踪 2：点击追踪
    /**
     * Kept as a String like the other flags, so it is null rather than false when unset.
     */
    public String auto_jump;
}
