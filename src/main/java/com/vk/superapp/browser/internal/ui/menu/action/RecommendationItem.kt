/*
 * Models rows of the recommendations list as a single object variant or a variant that wraps a web
 * app. Equality of the wrapping variant follows the wrapped app.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebApiApplication

internal sealed class RecommendationItem {

    object RecommendationItemObject : RecommendationItem()

    class Recommendation(val webApp: WebApiApplication) : RecommendationItem() {

        /**
         * The icon URL is resolved for a 56 dp width on first access and cached after that.
         */
        val icon by lazy {
            webApp.icon.getImageByWidth(Screen.dp(56)).url
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Recommendation) return false

            return webApp == other.webApp
        }

        override fun hashCode(): Int = webApp.id.toInt()

        override fun toString(): String {
            return "Recommendation(webApp=$webApp)"
        }
    }
}
