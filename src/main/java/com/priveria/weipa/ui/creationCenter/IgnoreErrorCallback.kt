/*
 * Failure callback that drops the exception and does nothing.
 */
package com.priveria.weipa.ui.creationCenter

internal object IgnoreErrorCallback : (Exception) -> Unit {
    override fun invoke(e: Exception) {
        // Ignore error
    }
}
