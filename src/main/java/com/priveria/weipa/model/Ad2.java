package com.priveria.weipa.model;

import java.io.Serializable;

/** An ad shown outside the player (app_info video_out). */
public class Ad2 implements Serializable {
    public String id;
    public String content;
    public String link;
}
