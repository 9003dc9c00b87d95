package com.priveria.weipa.newnet

import com.google.gson.JsonParser

object StringUtils {

    /**
     * The members of a JSON object as text: strings and numbers as they are, objects and arrays
     * as JSON; null members are left out. Null, empty or non-object text gives an empty map.
     */
    @JvmStatic
    fun json2map(json: String?): HashMap<String, String> {
        val map = HashMap<String, String>()
        if (json.isNullOrEmpty()) return map
        val element = try {
            JsonParser.parseString(json)
        } catch (e: Exception) {
            return map
        }
        if (!element.isJsonObject) return map
        for ((key, value) in element.asJsonObject.entrySet()) {
            if (value.isJsonNull) continue
            map[key] = if (value.isJsonPrimitive) value.asString else value.toString()
        }
        return map
    }

    /**
     * A count for display, cut like formatCount: 12345 gives "1.2W", 1999 gives "1.9K", 999 stays
     * "999". Text that is not a whole number is shown as it is; null gives "0".
     */
    @JvmStatic
    fun formatBigNum(num: String?): String {
        if (num.isNullOrEmpty()) return "0"
        val n = num.trim().toLongOrNull() ?: return num
        return when {
            n >= 10000 -> "${n / 10000}.${n % 10000 / 1000}W"
            n >= 1000 -> "${n / 1000}.${n % 1000 / 100}K"
            else -> n.toString()
        }
    }
}
