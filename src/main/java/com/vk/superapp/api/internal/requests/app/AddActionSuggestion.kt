package com.vk.superapp.api.internal.requests.app

/**
 * The action a mini app suggests to its user (add to favourites, to the home screen), read by
 * [GetActionSuggestion]: whether to show it on start, on close and from when.
 */
data class AddActionSuggestion(
    val needToShowOnStart: Boolean,
    val needToShowOnClose: Boolean,
    val needToShowOnCloseTime: Long,
    val action: Action,
    val typeRecommendationInfo: String,
) {
    /** The suggestion is to be shown as the app starts. */
    val showShortcutDialog: Boolean get() = needToShowOnStart

    /** The text a notification's recommendation shows, null when it has none. */
    val text: String? get() = typeRecommendationInfo.ifEmpty { null }

    /** The reply's "type". */
    enum class Action(val value: String) {
        RECOMMEND("recommend"),
        ADD_TO_MAIN_SCREEN("add_to_main_screen"),
        RECOMMENDATION_FROM_NOTIFICATION("recommendation_from_notification"),
        NOTIFICATIONS_AUTO_PERMISSION("notifications_auto_permission"),
        PERSONAL_DISCOUNT("personal_discount"),
        NONE("none"),
    }
}
