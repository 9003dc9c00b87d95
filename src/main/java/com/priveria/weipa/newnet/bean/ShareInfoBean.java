package com.priveria.weipa.newnet.bean;

import java.io.Serializable;

/** What the share dialog shows for a video. */
public class ShareInfoBean implements Serializable {
    public String share_text;
    public String share_url;
}
