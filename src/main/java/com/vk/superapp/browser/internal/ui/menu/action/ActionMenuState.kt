/*
 * Holds the inputs for building the action menu of one web application: status flags, optional
 * recommendations, group name and banner, and a set of toggle settings for the menu's items.
 */
package com.vk.superapp.browser.internal.ui.menu.action

import banner.PersonalBannerData
import com.vk.superapp.api.dto.app.WebApiApplication
import app.viewtarget.ToggleSetting

internal class ActionMenuState(
    val app: WebApiApplication,
    val isEnabled: Boolean,
    val isNotified: Boolean,
    val isOwner: Boolean,
    unused: Boolean,
    val isFavorite: Boolean,
    val recommendations: List<RecommendationItem>?,
    val groupName: String?,

    val debugItemToggle: ToggleSetting,

    val favoritesToggle: ToggleSetting,
    val settingsToggle: ToggleSetting?,
    val notificationsToggle: ToggleSetting,

    val deleteToggle: ToggleSetting,
    val addToProfileToggle: ToggleSetting,
    val badgesToggle: ToggleSetting,
    val recommendedToggle: ToggleSetting,
    val faveToggle: ToggleSetting,

    val personalBanner: PersonalBannerData?,
)
