package com.vk.auth

import com.vk.auth.ui.fastlogin.VkJalsaVelHandler
import com.vk.superapp.core.ui.ProgressDialogHolder
import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.functions.Function0

class SwitchRunnable(
    @JvmField
    val kind: Int,
    @JvmField
    val f: Any?
) : Action {
    override fun run() {
        // Kind 0 calls f, kind 1 tells its delegate the flow ended, any other kind dismisses it; f's
        // type must match.
        if (kind == 0) (f as Function0<*>)() else if (kind == 1) (f as VkJalsaVelHandler).delegate.onCancelled() else (f as ProgressDialogHolder).dismiss()
    }
}
