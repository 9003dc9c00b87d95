/*
 * Every method shares one Gson instance. fromJson and parseObject make the same call, and
 * fromJsonList and parseList hand their work to parseArray.
 */
package com.priveria.framework.eventbus;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/** Gson helpers. The list readers give an empty list for empty or null text. */
public class JsonUtils {
    private static final Gson GSON = new Gson();

    /**
     * Gson gives null here for null or empty text, unlike the list readers.
     */
    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T parseObject(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> List<T> fromJsonList(String json, Class<T> cls) {
        return parseArray(json, cls);
    }

    public static <T> List<T> parseList(String json, Class<T> cls) {
        return parseArray(json, cls);
    }

    /**
     * Any text that is not a JSON array, such as "{}" or "null", also gives an empty list, while
     * malformed text throws from JsonParser. Each element is converted on its own with cls, so
     * "[1,2]" read with Integer.class gives [1, 2].
     */
    public static <T> List<T> parseArray(String json, Class<T> cls) {
        List<T> list = new ArrayList<>();
        if (json == null || json.isEmpty()) {
            return list;
        }
        JsonElement element = JsonParser.parseString(json);
        if (element.isJsonArray()) {
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, cls));
            }
        }
        return list;
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }
}
