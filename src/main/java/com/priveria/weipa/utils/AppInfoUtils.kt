/*
 * Reads the running app's label, version name, version code and package name from PackageManager,
 * and starts the system installer for an apk file. Every reader catches lookup failures and
 * returns an empty string or 0 instead of throwing. installApk builds its FileProvider authority
 * from getInstalledPackageName plus ".fileprovider". getUriForFile throws unless a provider with
 * exactly that authority is declared.
 */
package com.priveria.weipa.utils

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import com.priveria.weipa.App
import java.io.File

object AppInfoUtils {
    /**
     * Uses the package of the context that is passed in, while the other readers use App.instance.
     */
    fun getAppName(context: Context): String {
        var appName = ""

        try {
            val packageManager: PackageManager = context.packageManager
            val appInfo: ApplicationInfo =
                packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            appName = packageManager.getApplicationLabel(appInfo).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            // 找不到包时返回空字符串
        }

        return appName
    }

    fun getVersionName(): String {
        val app = App.instance
        val pm = app.packageManager
        var versionName = ""

        try {
            // 获取包的具体信息
            val pi = pm.getPackageInfo(app.packageName, 0)
            // A null versionName becomes an empty string.
            versionName = pi.versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        return versionName
    }

    fun getVersionCode(): Long {
        val app = App.instance
        val pm = app.packageManager
        var versionCode: Long = 0

        try {
            // 获取包的具体信息
            val pi = pm.getPackageInfo(app.packageName, 0)
            // longVersionCode exists only from API 28 on and also holds the major-version high
            // bits. Older releases offer only the int versionCode.
            versionCode = if (Build.VERSION.SDK_INT >= 28) {
                pi.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pi.versionCode.toLong()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        return versionCode
    }

    /**
     * Returns the package name PackageManager reports for the app's own package. It returns an
     * empty string only when the lookup throws.
     */
    fun getInstalledPackageName(): String {
        try {
            val packageManager = App.instance.packageManager
            val packageInfo =
                packageManager.getPackageInfo(App.instance.packageName, 0)

            return packageInfo.packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 安装应用
     */
    fun installApk(context: Context, file: File) {
        val fileName = file.name
        // The extension is the text after the last dot. With no dot, lastIndexOf gives -1 and the
        // whole name is kept. The check is case-sensitive: "a.apk" passes, while "A.APK" and
        // "update" do nothing.
        val extension = fileName.substring(fileName.lastIndexOf(".") + 1, fileName.length)
        if (extension == "apk") {
            // apk安装
            val intent = Intent(Intent.ACTION_VIEW)
            // Required because starting an activity from a context that is not an activity needs a
            // new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Android 7.0 (API 24) 及以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val apkUri =
                    FileProvider.getUriForFile(context, getInstalledPackageName() + ".fileprovider", file)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(
                    Uri.fromFile(file),
                    "application/vnd.android.package-archive"
                )
            }
            context.startActivity(intent)
        }
    }
}
