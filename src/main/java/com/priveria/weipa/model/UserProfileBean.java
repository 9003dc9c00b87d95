/*
 * Gathers a user's profile: identity, follow and VIP flags, upload and favourite counts, income
 * figures, fee rates and two lists of order entries. Almost every value, counts included, is a
 * String, so callers that compare or add them must parse them first, and an unset field is null
 * rather than 0.
 */
package com.priveria.weipa.model;

import java.io.Serializable;
import java.util.ArrayList;

public class UserProfileBean implements Serializable {
    public String fans;
    public String username;
    public String nickname;
    public String is_follow;
    public String user_id;
    public String img;
    public String sex;
    public String sign; //签名
    public String follow; //关注
    public String income; //累计收益
    public String income_unit_price; //收益单价
    public String is_up; //up
    public String post_favorite; //收藏
    public String post_upload_num; //帖子
    public String movie_upload_num; //视频
    /**
     * The value is a String, so the greater-than-zero test the comment describes needs the text
     * parsed as a number first.
     */
    public String up_level; //大于0 就显示up
    public String is_vip;
    public String post_artwork;
    public String movie_artwork;
    public String movie_long_artwork;
    public String movie_short_artwork;

    public String total_favorite;
    public String post_click;
    public String movie_click;
    public String post_fee_rate;
    public String movie_fee_rate;
    public String up_level_text;


    /**
     * The post and movie order lists start as null and are not created here, so a caller should
     * check for null before looping over them.
     */
    public ArrayList<OrderBean> post_order;
    public ArrayList<OrderBean> movie_order;

    /**
     * Prints only the four artwork fields, so a log line from it shows nothing about identity,
     * counts or income.
     */
    @Override
    public String toString() {
        return "UserProfileBean{" +
                "post_artwork='" + post_artwork + '\'' +
                ", movie_artwork='" + movie_artwork + '\'' +
                ", movie_long_artwork='" + movie_long_artwork + '\'' +
                ", movie_short_artwork='" + movie_short_artwork + '\'' +
                '}';
    }
}
