package com.vk.superapp.browser.internal.commands

import com.vk.core.util.Screen
import rx.ActionRunnable

class ReleaseKeepScreenOnTask(
    val command: VkUiKeepScreenOnCommand
) : ActionRunnable {
    override fun run() {
        // No-op when the fragment has no activity.
        command.fragment.activity?.let {
            Screen.setKeepScreenOn(it, false)
        }
    }
}
