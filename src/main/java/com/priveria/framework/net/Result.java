package com.priveria.framework.net;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * One answer of the backend as MoneyApi hands it over: ok when status is "y", data as JSON text,
 * message the msg field.
 */
public class Result {
    private final boolean ok;
    private final String data;
    private final String message;

    public Result(boolean ok, String data, String message) {
        this.ok = ok;
        this.data = data;
        this.message = message;
    }

    public boolean isOk() {
        return ok;
    }

    public String getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    /** data[key] as text (JSON text for an object or array), or null. */
    public String getDataStr(String key) {
        if (data == null || data.isEmpty()) {
            return null;
        }
        JsonElement element = JsonParser.parseString(data);
        if (!element.isJsonObject()) {
            return null;
        }
        JsonObject object = element.getAsJsonObject();
        JsonElement value = object.get(key);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        return value.isJsonPrimitive() ? value.getAsString() : value.toString();
    }
}
