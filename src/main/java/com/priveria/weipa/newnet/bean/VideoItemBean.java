/*
 * Holds one video row as Gson reads it, plus two local fields. item_type picks the row layout
 * through getItemType, and isSelect marks a choice in a picker. Play links and the uploader arrive
 * as a nested list and a nested object.
 */
package com.priveria.weipa.newnet.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * One video of a list, as the backend sends it. item_type 0 is an ad row, 1 a video.
 */
public class VideoItemBean implements Serializable, MultiItemEntity {
    public String id;
    public String name;
    public String link;
    public String click;
    public String duration;
    public String img_x;
    public String canvas;
    public String status;
    public String status_text;
    public String favorite;
    public String favorite_rate;
    public String create_time_label;
    public String love;
    public String nolove;
    public String has_love;
    public String has_nolove;
    public String has_favorite;
    public String hot;
    public String pay_type;
    public String time_label;
    /** "short" or "long" */
    public String type;
    public int time;
    public int duration_time;
    public int img_width;
    public int img_height;
    /**
     * Defaults to 1, so a row whose JSON has no item_type is shown as a video; only 0 makes
     * getIsAd return true.
     */
    public int item_type = 1;
    /** Local state: chosen in a picker. */
    public boolean isSelect;
    public List<PlayLink> play_links;
    public VideoUser video_user;

    @Override
    public int getItemType() {
        return item_type;
    }

    public boolean getIsAd() {
        return item_type == 0;
    }

    /**
     * The comparison starts from the constant, so a null type makes both isShort and isLong return
     * false instead of throwing.
     */
    public boolean isShort() {
        return "short".equals(type);
    }

    public boolean isLong() {
        return "long".equals(type);
    }

    public static class VideoUser implements Serializable {
        public String id;
        public String nickname;
        public String img;
    }

    public static class PlayLink implements Serializable {
        public String name;
        public String m3u8_url;
    }
}
