/*
 * When invoked, returns the presenter's onboardingShown flag, or false if that flag is null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

private class OnboardingShownSupplier(private val presenter: ActionMenuDialog) : (() -> Any) {
    override fun invoke(): Any {
        return presenter.onboardingShown ?: false
    }
}
