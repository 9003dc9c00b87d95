/*
 * Carries the user's profile as the server sends it, every field a string, including flags such as
 * is_vip and chat_red_point.
 */
package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

/** Answer of user/info; cached in CacheStore under "user_info2". */
public class UserInfoBean implements Serializable {
    public String user_id;
    public String username;
    public String nickname;
    public String img;
    public String sign;
    public String fans;
    public String follow;
    public String is_vip;
    public String group_name;
    public String vip_tip_title;
    public String chat_red_point;
    public String is_set_setting;
}
