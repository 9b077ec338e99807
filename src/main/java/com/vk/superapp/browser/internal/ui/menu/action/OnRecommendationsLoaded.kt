/*
 * Stores a loaded title and recommendation list on the presenter, marks them ready and requested,
 * and redraws the menu.
 */
package com.vk.superapp.browser.internal.ui.menu.action

internal class OnRecommendationsLoaded(private val presenter: ActionMenuDialog) : (Pair<String, List<RecommendationItem>>) -> Unit {
    override fun invoke(result: Pair<String, List<RecommendationItem>>) {
        val (title, recs) = result
        presenter.recommendations = recs
        presenter.recommendationsReady = true
        presenter.recommendationsRequested = true
        presenter.recommendationsTitle = title
        presenter.updateView()
        // The check runs after updateView, so an empty result still redraws before the empty-state
        // listener is told.
        if (presenter.recommendations.isNullOrEmpty()) {
            presenter.emptyStateListener?.onEmptyRecommendations()
        }
    }
}
