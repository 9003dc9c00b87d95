package com.priveria.weipa.model;

import java.io.Serializable;

/** One followed up-host (user/follow). isSelected is local state of the list only. */
public class UphostListBean implements Serializable {
    public String user_id;
    public String img;
    public String nickname;
    public String fans;
    public String movie_artwork;
    public String post_artwork;
    /** "y" when followed. */
    public String has_follow;
    public String up_level_text;
    public boolean isSelected;
}
