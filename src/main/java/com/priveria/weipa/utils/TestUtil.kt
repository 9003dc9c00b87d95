package com.priveria.weipa.utils

object TestUtil {
    /** The key of the request signature (ApiHelper.buildSignedHeader). */
    fun getSecret(): String = "weipa-dev-secret"
}
