package com.vk.stat.scheme

import com.google.gson.annotations.SerializedName

/**
 * The app's analytics scheme: click and navigation events with the item they concern, and the
 * supertypes the scheme's payload types implement so they can ride in those events.
 */
class SchemeStat private constructor() {

    /**
     * A click on [item], seen from [sourceScreen], with the clicked element's own payload.
     */
    data class TypeClick(
        @SerializedName("item")
        val item: EventItem,
        @SerializedName("source_screen")
        val sourceScreen: MobileOfficialAppsCoreNavStat.EventScreen? = null,
        @SerializedName("type_click_item")
        val typeClickItem: ClickEventSupertype? = null,
    ) {
        /**
         * A payload a click event can carry.
         */
        interface ClickEventSupertype
    }

    class TypeAction private constructor() {
        /**
         * A payload an action event can carry.
         */
        interface ActionSupertype
    }

    class TypeNavgo private constructor() {
        /**
         * A payload a navigation event can carry.
         */
        interface NavgoSupertype
    }

    class NavigationScreenInfoItem private constructor() {
        /**
         * Extra information about the screen a navigation event leads to.
         */
        interface NavigationScreenInfoSupertype
    }

    /**
     * The object an event concerns: its type, id, owner, referrer, name and extra parameters.
     */
    data class EventItem(
        @SerializedName("type")
        val type: Type,
        @SerializedName("id")
        val id: Long? = null,
        @SerializedName("owner_id")
        val ownerId: Long? = null,
        @SerializedName("ref")
        val ref: String? = null,
        @SerializedName("name")
        val name: String? = null,
        @SerializedName("params")
        val params: String? = null,
    ) {
        enum class Type {
            @SerializedName("mini_app")
            MINI_APP,

            @SerializedName("game")
            GAME,
        }
    }

    /**
     * How a mini app was reached, and the link it was opened with.
     */
    data class TypeMiniAppItem(
        @SerializedName("type")
        val type: Type,
        @SerializedName("url")
        val url: String? = null,
    ) : TypeClick.ClickEventSupertype {
        enum class Type {
            @SerializedName("navigation")
            NAVIGATION,

            @SerializedName("auto_add_to_home_screen_click")
            AUTO_ADD_TO_HOME_SCREEN_CLICK,
        }
    }

    /**
     * A superapp section item; lists of them are read through a type token.
     */
    class TypeSuperappSectionItem

    /**
     * A superapp widget item; lists of them are read through a type token.
     */
    class TypeSuperappWidgetItem

    /**
     * The legal notice a notice click or view concerns.
     */
    class LegalNoticeType
}
