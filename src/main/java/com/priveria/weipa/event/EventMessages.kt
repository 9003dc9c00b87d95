package com.priveria.weipa.event

import android.content.Intent

/** Bus events. */
object EventMessages {
    /** An activity result passed on: its request code and data. */
    class ActivityResult(val requestCode: Int, val data: Intent)
}
