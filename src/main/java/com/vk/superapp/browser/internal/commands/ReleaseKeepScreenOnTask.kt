/*
 * As an RxJava Action, turns off keep-screen-on for the fragment's activity when it is attached.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.core.util.Screen
import io.reactivex.rxjava3.functions.Action

class ReleaseKeepScreenOnTask(
    val command: VkUiKeepScreenOnCommand
) : Action {
    override fun run() {
        command.fragment.activity?.let {
            Screen.setKeepScreenOn(it, false)
        }
    }
}
