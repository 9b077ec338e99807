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

        class EventItemAdapter : SchemeTypeAdapter<EventItem>(EventItem::class.java)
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
    class TypeSuperappSectionItem {
        class TypeSuperappSectionItemAdapter : SchemeTypeAdapter<TypeSuperappSectionItem>(TypeSuperappSectionItem::class.java)
    }

    /**
     * A superapp widget item; lists of them are read through a type token.
     */
    class TypeSuperappWidgetItem

    /**
     * The legal notice a notice click or view concerns.
     */
    class LegalNoticeType

    class BaseOkResponse {
        class BaseOkResponseAdapter : SchemeTypeAdapter<BaseOkResponse>(BaseOkResponse::class.java)
    }
    class NetworkSignalInfo {
        class SignalStrength {
            class SignalStrengthAdapter : SchemeTypeAdapter<SignalStrength>(SignalStrength::class.java)
        }
    }
    class PrivacyItem {
        class PrivacyType {
            class PrivacyTypeAdapter : SchemeTypeAdapter<PrivacyType>(PrivacyType::class.java)
        }
    }
    class StoryGraffitiItem {
        class Brush {
            class StoryGraffitiBrushAdapter : SchemeTypeAdapter<Brush>(Brush::class.java)
        }
    }
    class StoryStickerItem {
        class Style {
            class StoryStickerStyleAdapter : SchemeTypeAdapter<Style>(Style::class.java)
        }
    }
    class TypeAppLoadingApi {
        class TypeAppLoadingApiAdapter : SchemeTypeAdapter<TypeAppLoadingApi>(TypeAppLoadingApi::class.java)
    }
    class TypeClickPreferenceValueItem {
        class TypeClickPreferenceValueItemAdapter : SchemeTypeAdapter<TypeClickPreferenceValueItem>(TypeClickPreferenceValueItem::class.java)
    }
    class TypeFeedItem {
        class TypeFeedItemAdapter : SchemeTypeAdapter<TypeFeedItem>(TypeFeedItem::class.java)
    }
    class TypeFeedScreenInfo {
        class TypeFeedScreenInfoAdapter : SchemeTypeAdapter<TypeFeedScreenInfo>(TypeFeedScreenInfo::class.java)
    }
    class TypeMarketItem {
        class TypeMarketItemAdapter : SchemeTypeAdapter<TypeMarketItem>(TypeMarketItem::class.java)
    }
    class TypeMarketMarketplaceItem {
        class TypeMarketMarketplaceItemAdapter : SchemeTypeAdapter<TypeMarketMarketplaceItem>(TypeMarketMarketplaceItem::class.java)
    }
    class TypeMiniAppCustomEventItem {
        class TypeMiniAppCustomEventItemAdapter : SchemeTypeAdapter<TypeMiniAppCustomEventItem>(TypeMiniAppCustomEventItem::class.java)
    }
    class TypeNetworkImagesItem {
        class Protocol {
            class NetworkImagesProtocolAdapter : SchemeTypeAdapter<Protocol>(Protocol::class.java)
        }
    }
    class TypeNetworkProtocol {
        class NetworkProtocolAdapter : SchemeTypeAdapter<TypeNetworkProtocol>(TypeNetworkProtocol::class.java)
    }
    class TypeSuperappRecsItem {
        class TypeSuperappRecsItemAdapter : SchemeTypeAdapter<TypeSuperappRecsItem>(TypeSuperappRecsItem::class.java)
    }
    class TypeSuperappScreenItem {
        class TypeSuperappScreenItemAdapter : SchemeTypeAdapter<TypeSuperappScreenItem>(TypeSuperappScreenItem::class.java)
    }
    class TypeUniversalWidget {
        class TypeUniversalWidgetAdapter : SchemeTypeAdapter<TypeUniversalWidget>(TypeUniversalWidget::class.java)
    }
    class TypeVkBridge {
        class TypeVkBridgeAdapter : SchemeTypeAdapter<TypeVkBridge>(TypeVkBridge::class.java)
    }
    class TypeVkConnectNavigationItem {
        class EventType {
            class VkConnectNavigationEventTypeAdapter : SchemeTypeAdapter<EventType>(EventType::class.java)
        }
    }
    class TypeWishlistItem {
        class TypeWishlistItemAdapter : SchemeTypeAdapter<TypeWishlistItem>(TypeWishlistItem::class.java)
    }
}
