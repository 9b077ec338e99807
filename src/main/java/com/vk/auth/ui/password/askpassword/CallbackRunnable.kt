/*
 * RxJava Action where kind 0 makes the target presenter's view show success and any other kind
 * dismisses the target as a DelayedProgressDialog; a target that doesn't match its kind throws
 * ClassCastException.
 */
package com.vk.auth.ui.password.askpassword

import io.reactivex.rxjava3.functions.Action
import com.vk.core.extensions.DelayedProgressDialog

class CallbackRunnable(val kind: Int, val target: Any) : Action {
    override fun run() {
        when(kind) {
            0 -> ((target as VkAskPasswordPresenter).view.showSuccess())
            else -> (target as DelayedProgressDialog).dismiss()
        }
    }
}
