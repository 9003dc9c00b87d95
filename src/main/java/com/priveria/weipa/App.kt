package com.priveria.weipa

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.model.system.SystemInfoBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.TokenBean

/**
 * The application. Holds the system settings of the last system/info answer (empty until the
 * splash screen loads them) and the session token. WorkManager initialises itself on first use
 * with the default configuration.
 */
class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        systemBean = SystemInfoBean()
        CacheStore.init(this)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        @JvmStatic
        lateinit var instance: App
            private set

        /** Answer of system/info: ads, notice, domains, site_url, cdn_header, entertainment menus. */
        @JvmStatic
        var systemBean: SystemInfoBean = SystemInfoBean()

        @JvmStatic
        fun getContext(): Context = instance

        @JvmStatic
        fun getSystemConfig(): SystemInfoBean = systemBean

        @JvmStatic
        fun getConfig(): SystemInfoBean = systemBean

        /** Keeps the token for the token header of every request; null clears it. */
        @JvmStatic
        fun saveToken(tokenBean: TokenBean?) {
            CacheStore.getInstance().put(Api.TOKEN_KEY, tokenBean?.token)
        }
    }
}
