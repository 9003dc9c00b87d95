package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

/** What an ad click needs: the ad id, its track_type and the link. */
public class NewAdBean implements Serializable {
    /** track_type of an ad row in a list (2: click tracking). */
    public static final String ad = "2";

    public String id;
    public String track_type;
    public String link;

    public NewAdBean(String id, String track_type, String link) {
        this.id = id;
        this.track_type = track_type;
        this.link = link;
    }
}
