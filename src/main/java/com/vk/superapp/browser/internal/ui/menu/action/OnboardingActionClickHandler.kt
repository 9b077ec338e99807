/*
 * Wraps a horizontal action as a no-argument callback that hands it to the menu's
 * onActionSelected.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class OnboardingActionClickHandler(
    private val menu: ActionMenuDialog,
    private val action: HorizontalAction
) : () -> Unit {

    override fun invoke() {
        menu.onActionSelected(action)
    }
}
