package com.priveria.weipa.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * One block of a post being edited: type 1 an image (imgUrl = local path), 2 the text (postsText),
 * 3 a video (imgUrl = cover, postsText = video id, canvas = "long" or "short").
 */
public class PostsContentBean implements Serializable, MultiItemEntity {
    public int type;
    public String imgUrl;
    public String postsText;
    public String canvas;

    public PostsContentBean(int type, String imgUrl, String postsText, String canvas) {
        this.type = type;
        this.imgUrl = imgUrl;
        this.postsText = postsText;
        this.canvas = canvas;
    }

    @Override
    public int getItemType() {
        return type;
    }
}
