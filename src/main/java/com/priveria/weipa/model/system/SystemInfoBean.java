/*
 * Holds the system/info answer as Gson fills it: ad lists, a notice, domain URLs, update flags
 * with version text, site settings and the entertainment tabs.
 */
package com.priveria.weipa.model.system;

import com.priveria.weipa.newnet.bean.AdBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Answer of system/info: ads, notice, domains, update state and site settings. */
public class SystemInfoBean implements Serializable {
    /**
     * A list missing from the JSON stays empty instead of null, because Gson sets only the fields
     * it reads; entertainment_hover_advertising has no such default.
     */
    public List<AdBean> post_banner_ad = new ArrayList<>();
    public List<AdBean> layer_ad = new ArrayList<>();
    public Notice notice;
    public List<String> web_domain_urls = new ArrayList<>();
    public boolean isMustUpdate;
    public boolean isCanUpdate;
    public String version;
    public String version_description;
    public String site_url;
    public String cdn_header;
    public List<JoyMenusBean> new_entertainment_nav = new ArrayList<>();
    public List<AdBean> entertainment_hover_advertising;

    public static class Notice implements Serializable {
        public String content;
    }
}
