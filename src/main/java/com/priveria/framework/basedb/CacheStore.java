package com.priveria.framework.basedb;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Small key-value store on SharedPreferences "cache_store". Objects are kept as Gson JSON, strings
 * as they are. {@link #init(Context)} runs in Application.onCreate.
 */
public class CacheStore {
    private static CacheStore instance;

    private final SharedPreferences prefs;
    private final Gson gson = new Gson();

    private CacheStore(Context context) {
        prefs = context.getSharedPreferences("cache_store", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new CacheStore(context.getApplicationContext());
    }

    public static CacheStore getInstance() {
        return instance;
    }

    /** The object stored under key, or null when there is none. */
    public <T> T getObject(String key, Class<T> cls) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        return gson.fromJson(json, cls);
    }

    public <T> T get(String key, Class<T> cls) {
        return getObject(key, cls);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    /** Stores a string as it is and any other value as JSON; null removes the key. */
    public void put(String key, Object value) {
        if (value == null) {
            remove(key);
        } else if (value instanceof String) {
            prefs.edit().putString(key, (String) value).apply();
        } else {
            prefs.edit().putString(key, gson.toJson(value)).apply();
        }
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
