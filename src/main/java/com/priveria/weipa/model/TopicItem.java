/*
 * Stores one selectable topic option with two separate identifiers, a name, a hot value, a
 * creation time and an int is_hot marker.
 */
package com.priveria.weipa.model;

import java.io.Serializable;

/**
 * 视频兄弟類型首頁进行筛选的时候 某一个选项
 */

public class TopicItem implements Serializable {
    public String id;
    /**
     * Kept apart from id, so code that looks up a topic must read the field that matches the
     * identifier it needs.
     */
    public String _id; // topic_id 在主题界面调用了
    public String name;
    public String hot;
    public String created_at;
    public int is_hot;

    /**
     * Leaves every String null and is_hot 0, so fields must be filled in afterwards.
     */
    public TopicItem() {
    }

    /**
     * Sets only the two ids and the name, and leaves hot, created_at and is_hot at their defaults.
     */
    public TopicItem(String id, String _id, String name) {
        this.id = id;
        this._id = _id;
        this.name = name;
    }
}
