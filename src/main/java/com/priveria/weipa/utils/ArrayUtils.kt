package com.priveria.weipa.utils

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.priveria.framework.basedb.CacheStore
import com.priveria.weipa.newnet.bean.UserInfoBean
import com.scwang.smartrefresh.layout.api.RefreshLayout

object ArrayUtils {

    @JvmStatic
    fun <T> newArrayList(vararg items: T): ArrayList<T> = arrayListOf(*items)

    @JvmStatic
    fun <T> toArrayList(items: Array<T>): ArrayList<T> = arrayListOf(*items)

    /** The user cached under "user_info2" by the last user/info answer, or an empty one. */
    @JvmStatic
    fun getUserInfo(): UserInfoBean =
        CacheStore.getInstance().getObject("user_info2", UserInfoBean::class.java) ?: UserInfoBean()

    /** Pull-to-refresh of [layout] calls [onRefresh] with it (which finishes the refresh). */
    @JvmStatic
    fun setOnRefresh(layout: RefreshLayout, onRefresh: (RefreshLayout) -> Unit) {
        layout.setOnRefreshListener { onRefresh(it) }
    }

    @JvmStatic
    fun showDialog(dialog: DialogFragment, fragmentManager: FragmentManager, tag: String) {
        dialog.show(fragmentManager, tag)
    }
}
