package com.vk.superapp.browser.internal.ui.menu.action

private class OnRecommendationsError(private val presenter: ActionMenuPresenter) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Failure clears the list and title; the ready and requested flags are not changed.
        presenter.recommendations = null
        presenter.recommendationsTitle = null
        presenter.updateView()
        presenter.emptyStateListener?.onEmptyRecommendations()
    }
}
