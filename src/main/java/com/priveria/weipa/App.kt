package com.priveria.weipa

import android.app.Application
import android.content.Context
import androidx.work.Configuration
import androidx.work.WorkManager
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.model.system.SystemInfoBean
import com.priveria.weipa.newnet.Api
import com.priveria.weipa.newnet.TokenBean

/**
 * The application. Holds the system settings of the last system/info answer (empty until the
 * splash screen loads them) and the session token.
 */
class App : Application(), Configuration.Provider {

    override fun onCreate() {
        super.onCreate()
        instance = this
        systemBean = SystemInfoBean()
        CacheStore.init(this)
        // WorkManager starts with the app, as the library's own start-up does, from this
        // configuration; WorkManager.getInstance() without a context then works too.
        WorkManager.getInstance(this)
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
