package com.vk.superapp.browser.internal.commands

import com.vk.core.util.Screen
import io.reactivex.rxjava3.functions.Action as ActionRunnable

class ReleaseKeepScreenOnRunnable(
    val command: VkUiKeepScreenOnCommand
) : ActionRunnable {
    override fun run() {
        // Does nothing once the fragment has no activity.
        command.fragment.activity?.let {
            Screen.setKeepScreenOn(it, false)
        }
    }
}
