/*
 * Returns a device id that stays the same across calls: the system ANDROID_ID when there is one,
 * otherwise a random UUID stored in private preferences.
 */
package com.priveria.weipa.utils

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import com.priveria.weipa.App
import java.util.UUID

object DeviceInfoUtils {

    /** ANDROID_ID, or where there is none an id made once and kept in "device_info". */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(): String {
        val context = App.instance
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val prefs = context.getSharedPreferences("device_info", Context.MODE_PRIVATE)
        // Only the first call without ANDROID_ID makes a UUID; apply stores it, so later calls
        // read back the same value.
        return prefs.getString("device_id", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("device_id", it).apply()
        }
    }
}
