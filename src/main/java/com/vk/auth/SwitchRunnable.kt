package com.vk.auth

import com.vk.auth.ui.fastlogin.VkJalsaVelHandler
import com.vk.superapp.core.ui.ProgressDialogHolder
import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.functions.Function0

class SwitchRunnable(
    @JvmField
    val kind: Int,
    @JvmField
    val target: Any?
) : Action {
    override fun run() {
        // Kind 0 calls target, kind 1 tells its delegate the flow ended, any other kind dismisses it; target's
        // type must match.
        if (kind == 0) (target as Function0<*>)() else if (kind == 1) (target as VkJalsaVelHandler).delegate.onCancelled() else (target as ProgressDialogHolder).dismiss()
    }
}
