/*
 * As an RxJava Action, clears keep-screen-on for the command fragment's activity, or does nothing
 * without one.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.core.util.Screen
import io.reactivex.rxjava3.functions.Action

class ReleaseKeepScreenOnRunnable(
    val command: VkUiKeepScreenOnCommand
) : Action {
    override fun run() {
        command.fragment.activity?.let {
            Screen.setKeepScreenOn(it, false)
        }
    }
}
