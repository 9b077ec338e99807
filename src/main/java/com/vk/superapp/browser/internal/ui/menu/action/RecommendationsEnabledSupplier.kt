/*
 * When invoked, returns the presenter's recommendationsEnabled flag, or false if that flag is
 * null.
 */
package com.vk.superapp.browser.internal.ui.menu.action

private class RecommendationsEnabledSupplier(private val presenter: ActionMenuDialog) : (() -> Any) {
    override fun invoke(): Any {
        return presenter.recommendationsEnabled ?: false
    }
}
