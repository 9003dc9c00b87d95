package com.priveria.weipa.newnet

import com.priveria.weipa.App
import com.priveria.weipa.utils.HostListUtils
import com.priveria.weipa.utils.HostStorage

object NetConfig {
    /** The line in use: the saved host, else the first built-in one. Ends with "/". */
    val firstLine: String
        get() = HostStorage.getHost(App.instance)?.takeIf { it.isNotEmpty() }
            ?: HostListUtils.getHostList(App.instance)[0]
}
