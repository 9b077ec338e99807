/*
 * Turns an ActionMenuApps reply into its title paired with one Recommendation per app, in the same
 * order as the apps.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.superapp.api.dto.app.ActionMenuApps

internal object RecommendationsMapper : (ActionMenuApps) -> Pair<String, List<RecommendationItem.Recommendation>> {
    override fun invoke(value: ActionMenuApps): Pair<String, List<RecommendationItem.Recommendation>> {
        return Pair(
            value.title,
            value.apps.map(RecommendationItem::Recommendation)
        )
    }
}
