/*
 * Dismiss listener that finishes the delegate's activity whenever the dialog closes.
 */
package com.vk.auth.oauth

import android.content.DialogInterface

internal class VkOauthDismissListener(private val delegate: VkOauthActivityDelegate) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface) {
        delegate.activity.finish()
    }
}
