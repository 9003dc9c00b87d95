/*
 * Player callback passed to the player builder; onPrepared keeps the base class behavior.
 */
package com.priveria.weipa.ui.creationCenter

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack

class VideoPlayCallback : GSYSampleCallBack() {
    override fun onPrepared(url: String, vararg objects: Any) {
        super.onPrepared(url, *objects)
    }
}
