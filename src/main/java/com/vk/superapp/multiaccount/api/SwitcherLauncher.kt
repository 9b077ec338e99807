/*
 * Single-method interface for opening a switcher from a MethodSelectorView. Because it is a fun
 * interface, it can be supplied as a lambda.
 */
package com.vk.superapp.multiaccount.api

import androidx.fragment.app.FragmentManager

public fun interface SwitcherLauncher {

    fun showSwitcher(
        manager: FragmentManager?,
        from: MethodSelectorView,
        bridgeProvider: BridgeProvider?,
        switcherUiMode: SwitcherUiMode
    )

    companion object {
        // Shared instance whose showSwitcher ignores all of its arguments, for callers that must
        // show nothing.
        val NO_OP: NoOpSwitcherLauncher = NoOpSwitcherLauncher()

        class NoOpSwitcherLauncher : SwitcherLauncher {
            override fun showSwitcher(
                manager: FragmentManager?,
                from: MethodSelectorView,
                bridgeProvider: BridgeProvider?,
                switcherUiMode: SwitcherUiMode
            ) = Unit
        }
    }
}
