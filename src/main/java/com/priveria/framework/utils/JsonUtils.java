package com.priveria.framework.utils;

import java.util.List;

/** Gson helpers; the same readers as {@link com.priveria.framework.eventbus.JsonUtils}. */
public class JsonUtils {

    public static <T> List<T> parseArray(String json, Class<T> cls) {
        return com.priveria.framework.eventbus.JsonUtils.parseArray(json, cls);
    }
}
