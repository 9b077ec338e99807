/*
 * When recommendations fail to load, this clears the presenter's recommendations and title,
 * redraws the menu, then notifies any empty-state listener.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class OnRecommendationsError(private val presenter: ActionMenuDialog) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        presenter.recommendations = null
        presenter.recommendationsTitle = null
        presenter.updateView()
        presenter.emptyStateListener?.onEmptyRecommendations()
    }
}
