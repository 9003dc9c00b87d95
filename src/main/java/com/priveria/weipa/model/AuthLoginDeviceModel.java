/*
 * Public fields hold the login answer: token, the video_out ad list, and config with sys and rule
 * sections. Every nested class is Serializable as well, so the whole tree can be cached.
 */
package com.priveria.weipa.model;

import java.io.Serializable;
import java.util.List;

/** The device login answer (user/login), kept in CacheStore under "app_info". */
public class AuthLoginDeviceModel implements Serializable {
    public String token;
    public Config config;
    public List<Ad2> video_out;

    public static class Config implements Serializable {
        public Sys sys;
        public Rule rule;
    }

    public static class Sys implements Serializable {
        public String request_referer;
    }

    public static class Rule implements Serializable {
        public String short_ad_skip;
        public int is_open_game;
        public double service_return_rate;
    }
}
