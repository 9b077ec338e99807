/*
 * Dialog dismiss listener that picks its callback by the integer kind: zero runs an optional
 * lambda, and any other kind calls a bridge DismissCallback.
 */
package com.vk.auth.oauth

import android.content.DialogInterface
import com.vk.superapp.bridges.SuperappUiRouterBridge
import kotlin.jvm.functions.Function0

internal class DismissDispatcher(private val kind: Int, private val payload: Any?) :
    DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface) {
        when (kind) {
            // Only kind zero allows a null payload, which is then skipped.
            0 -> (payload as Function0<*>?)?.invoke()
            else -> (payload as SuperappUiRouterBridge.DismissCallback).onDismiss()
        }
    }
}
