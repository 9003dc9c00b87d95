/*
 * Extends VideoItemBean with the fields a video detail page needs: content and description, score,
 * position, countdown settings, topic, play-error information, categories, share info, filter and
 * comment count.
 */
package com.priveria.weipa.newnet.bean;

import com.priveria.weipa.model.TopicItem;

public class VideoDetailBean extends VideoItemBean {
    public String content;
    /**
     * An int, so it reads 0 when unset.
     */
    public int movie_countdown_timestamp;
    public String description;
    public String is_show_countdown_time;
    public String position;
    public String score;
    public String movie_countdown_link;
    public String movie_countdown_text;
    /**
     * 0 不显示
     * 1  显示并且有跳转
     * 2  显示并且无跳转
     */
    public String is_show_movie_countdown;
    /**
     * The played duration is kept as a String, so a resume position must be parsed from it before
     * use.
     */
    public String played_duration;
    /**
     * Holds a single TopicItem rather than a list, and it may be null.
     */
    public TopicItem movie_topics;
    /**
     * Read together with play_error_type, whose comment gives its meaning.
     */
    public String play_error;
    /** "none" when playable; "need_vip" asks for VIP. */
    public String play_error_type;
    public String categories;
    public ShareInfoBean share_info;
    public String filter;
    public String comment_count;
}
