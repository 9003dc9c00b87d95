package com.priveria.weipa.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.priveria.weipa.newnet.bean.AdBean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of a post feed. item_type 0 is an ad row (ads), 1 text, 2 one image, 3 three images,
 * 4 video (cover from movies[0]).
 */
public class PostHomeBean implements Serializable, MultiItemEntity {
    public String id;
    public String title;
    public String content;
    public String click;
    public String favorite;
    /** "y" or "n". */
    public String has_favorite;
    public String imageOne;
    public String imageTwo;
    public String imageThree;
    public List<Movie> movies;
    public User user;
    public List<AdBean> ads;
    public int item_type = 1;

    @Override
    public int getItemType() {
        return item_type;
    }

    public static class Movie implements Serializable {
        public String id;
        public String image;
    }

    public static class User implements Serializable {
        public String id;
        public String nickname;
        public String img;
    }
}
