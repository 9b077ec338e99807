/*
 * Builds one shared Gson instance for the scheme's statistics types, but only when it is first
 * needed. The lazy block creates a GsonBuilder and attaches a custom serializer or deserializer to
 * each of a long list of exact classes. It then turns off HTML escaping and builds the Gson.
 * Nothing runs until gson2 is first read, and gson2 only forwards to gsonLazy2.value, so every
 * read after the first returns the same cached instance. The private lazy value above it plays no
 * part in building gson2.
 */
package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * As a Kotlin object this is a single process-wide instance; both lazy delegates exist as soon as
 * the object is first touched, but their blocks run only when a value is requested.
 */
object GsonProvider {

    // Created but never read.
    private val gsonLazy = lazy {
        SchemeGsonRegistry.createGson()
    }

    /**
     * Uses Kotlin's default synchronized lazy mode, so when several threads read gson2 at once the
     * block runs on one of them and the others wait for its result. If the block throws, the
     * exception reaches whoever read gson2, and the block runs again on the next read, because a
     * failed lazy is not marked initialized. The property is public, so callers can also read
     * gsonLazy2.value or check isInitialized() directly.
     */
    val gsonLazy2 = lazy {
        // The builder is a local value, changed through apply and then turned into an immutable
        // Gson by create(), so no builder state is shared. Every adapter object below is
        // constructed once, on the thread that runs this block, and then reused by every
        // conversion the shared Gson performs, so an adapter must not keep per-call state. Each
        // registerTypeAdapter call binds one exact class and does not cover its subclasses.
        GsonBuilder().apply {
            // Gson accepts only a JsonSerializer, JsonDeserializer, InstanceCreator or TypeAdapter
            // here and rejects anything else with IllegalArgumentException when gson2 is first
            // built. An adapter that implements only one of JsonSerializer and JsonDeserializer
            // changes only that direction. The other direction falls back to Gson's default
            // handling of the class.
            registerTypeAdapter(MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType::class.java, MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType.DuetTypeAdapter())
            registerTypeAdapter(BridgeProvider::class.java, BridgeProvider.BridgeProviderAdapter())
            registerTypeAdapter(ExtraParamsItem::class.java, ExtraParamsItem.ExtraParamsItemAdapter())
            registerTypeAdapter(AppRight::class.java, AppRight.AppRightAdapter())
            registerTypeAdapter(CommonOnboardingStat.TypeUiHintItem::class.java, CommonOnboardingStat.TypeUiHintItem.TypeUiHintItemAdapter())
            registerTypeAdapter(DeviceInfoItem::class.java, DeviceInfoItem.DeviceInfoItemAdapter())
            registerTypeAdapter(MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType::class.java, MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType.NetworkEffectiveTypeAdapter())
            registerTypeAdapter(MobileOfficialAppsProfileStat.EditProfileEvent::class.java, MobileOfficialAppsProfileStat.EditProfileEvent.EditProfileEventAdapter())
            registerTypeAdapter(MobileOfficialAppsProfileStat.AvatarEvent::class.java, MobileOfficialAppsProfileStat.AvatarEvent.AvatarEventAdapter())
            registerTypeAdapter(MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem::class.java, MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem.TypeStoryVideoItemAdapter())
            registerTypeAdapter(MobileOfficialAppsHealthStat.TypeHealthSyncStateItem::class.java, MobileOfficialAppsHealthStat.TypeHealthSyncStateItem.TypeHealthSyncStateItemAdapter())
            // Several nested types, such as TypeAudioListeningItem.AppState, get their own lines
            // because Gson picks an adapter by the declared type of each value. An outer type's
            // adapter covers a nested field only if it writes that field itself. When it hands the
            // field to the context, or the outer type goes through reflection, the nested
            // registration is the one that applies.
            registerTypeAdapter(CommonAudioStat.TypeAudioLongtapItem::class.java, CommonAudioStat.TypeAudioLongtapItem.TypeAudioLongtapItemAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioSnippetItem::class.java, CommonAudioStat.TypeAudioSnippetItem.TypeAudioSnippetItemAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioDislikeItem::class.java, CommonAudioStat.TypeAudioDislikeItem.TypeAudioDislikeItemAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudiobookActItem::class.java, CommonAudioStat.TypeAudiobookActItem.TypeAudiobookActItemAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudiobookActItem.AppState::class.java, CommonAudioStat.TypeAudiobookActItem.AppState.AudiobookAppStateAdapter())
            registerTypeAdapter(ScriptBuilder::class.java, ScriptBuilder.ScriptParams())
            registerTypeAdapter(CommonAudioStat.TypeMusicSubscriptionItem.Element::class.java, CommonAudioStat.TypeMusicSubscriptionItem.Element.MusicSubscriptionElementAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioBookListeningItem::class.java, CommonAudioStat.TypeAudioBookListeningItem.TypeAudioBookListeningItemAdapter())
            registerTypeAdapter(AdConfig::class.java, AdConfig.SmsResendState())
            registerTypeAdapter(CommonAudioStat.AudioDomainEventEntity::class.java, CommonAudioStat.AudioDomainEventEntity.AudioDomainEventEntityAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioAdvListeningItem::class.java, CommonAudioStat.TypeAudioAdvListeningItem.TypeAudioAdvListeningItemAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioListeningItem::class.java, CommonAudioStat.TypeAudioListeningItem.TypeAudioListeningItemAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioListeningItem.AppState::class.java, CommonAudioStat.TypeAudioListeningItem.AppState.AudioListeningAppStateAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioListeningItem.StreamingType::class.java, CommonAudioStat.TypeAudioListeningItem.StreamingType.AudioListeningStreamingTypeAdapter())
            registerTypeAdapter(CommonAudioStat.TypeAudioOnboardingItem.Scenario::class.java, CommonAudioStat.TypeAudioOnboardingItem.Scenario.AudioOnboardingScenarioAdapter())
            registerTypeAdapter(CommonAudioStat.TypeRadioStationItem::class.java, CommonAudioStat.TypeRadioStationItem.TypeRadioStationItemAdapter())
            registerTypeAdapter(CustomEventItem::class.java, CustomEventItem.CustomEventItemAdapter())
            registerTypeAdapter(SearchItem::class.java, SearchItem.SearchItemAdapter())
            registerTypeAdapter(ReactionItem::class.java, ReactionItem.ReactionItemAdapter())
            registerTypeAdapter(FeedBlockItem::class.java, FeedBlockItem.FeedBlockItemAdapter())
            registerTypeAdapter(ImMetricItem::class.java, ImMetricItem.ImMetricItemAdapter())
            // Adapter class names vary in this part of the list, for example JsonAdapter,
            // GsonAdapter, ...JsonAdapter or ...Adapter. When adding or changing a line, check the
            // adapter class on the type itself rather than inferring it from a naming pattern.
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCarouselLongtapScroll::class.java, MobileOfficialAppsFeedStat.TypeFeedCarouselLongtapScroll.TypeFeedCarouselLongtapScrollAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedOpenCommentsModal::class.java, MobileOfficialAppsFeedStat.TypeFeedOpenCommentsModal.TypeFeedOpenCommentsModalAdapter())
            registerTypeAdapter(TypeDzenStoryView::class.java, TypeDzenStoryView.DzenStoryTrackCodeJsonAdapter())
            registerTypeAdapter(FeedTimelineEventNewsItemRenderingError::class.java, FeedTimelineEventNewsItemRenderingError.JsonAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedFeedScrollToTop::class.java, MobileOfficialAppsFeedStat.TypeFeedFeedScrollToTop.TypeFeedFeedScrollToTopAdapter())
            registerTypeAdapter(FeedRecommendItem::class.java, FeedRecommendItem.FeedRecommendItemAdapter())
            registerTypeAdapter(TypeFeedCommentThreadButtonShowMore::class.java, TypeFeedCommentThreadButtonShowMore.TypeFeedCommentThreadButtonShowMoreJsonAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.PostingContext::class.java, MobileOfficialAppsFeedStat.PostingContext.PostingContextAdapter())
            registerTypeAdapter(FeedPostingItem::class.java, FeedPostingItem.FeedPostingItemAdapter())
            registerTypeAdapter(FeedNewsItem::class.java, FeedNewsItem.FeedNewsItemAdapter())
            registerTypeAdapter(FeedNewsBlockItem::class.java, FeedNewsBlockItem.FeedNewsBlockItemAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedCommentsSortTabClick::class.java, MobileOfficialAppsFeedStat.TypeFeedCommentsSortTabClick.TypeFeedCommentsSortTabClickAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedOpenSimilarPosts::class.java, MobileOfficialAppsFeedStat.TypeFeedOpenSimilarPosts.TypeFeedOpenSimilarPostsAdapter())
            // With this registration, gson2 converts TypeDzenStoryItemClick, and
            // TypeDzenStoryItemView further down, through their GsonAdapter, which reads and
            // writes track_code straight from trackCode. Reflection over their fields would
            // instead emit the BoundedString field trackCodeValue under track_code, but gson2 does
            // not use reflection for these two types.
            registerTypeAdapter(TypeDzenStoryItemClick::class.java, TypeDzenStoryItemClick.GsonAdapter())
            registerTypeAdapter(FeedPostItem::class.java, FeedPostItem.FeedPostItemAdapter())
            registerTypeAdapter(FeedVideoItem::class.java, FeedVideoItem.FeedVideoItemAdapter())
            registerTypeAdapter(TypeFeedItemTrackCode::class.java, TypeFeedItemTrackCode.TypeFeedItemTrackCodeJsonAdapter())
            registerTypeAdapter(FeedTimelineEventNewsItemParsingError::class.java, FeedTimelineEventNewsItemParsingError.JsonAdapter())
            registerTypeAdapter(TypeFeedMediaDiscoverBlock::class.java, TypeFeedMediaDiscoverBlock.TypeFeedMediaDiscoverBlockAdapter())
            registerTypeAdapter(FeedTimelineEventNewsItemParsingTime::class.java, FeedTimelineEventNewsItemParsingTime.JsonAdapter())
            registerTypeAdapter(TypeDzenStoryItemView::class.java, TypeDzenStoryItemView.GsonAdapter())
            registerTypeAdapter(FeedNotifyItem::class.java, FeedNotifyItem.FeedNotifyItemAdapter())
            registerTypeAdapter(FeedTimelineEventNewsItemRenderingTime::class.java, FeedTimelineEventNewsItemRenderingTime.FeedTimelineEventNewsItemRenderingTimeAdapter())
            registerTypeAdapter(FeedActionItem::class.java, FeedActionItem.FeedActionItemAdapter())
            registerTypeAdapter(FeedShareItem::class.java, FeedShareItem.FeedShareItemAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedInteractionItem::class.java, MobileOfficialAppsFeedStat.TypeFeedInteractionItem.TypeFeedInteractionItemAdapter())
            registerTypeAdapter(TypeFeedMediaDiscoverItem::class.java, TypeFeedMediaDiscoverItem.TypeFeedMediaDiscoverItemAdapter())
            registerTypeAdapter(MobileOfficialAppsFeedStat.TypeFeedFeedRefresh::class.java, MobileOfficialAppsFeedStat.TypeFeedFeedRefresh.TypeFeedFeedRefreshAdapter())
            registerTypeAdapter(TypePhotoShareToMessageItem::class.java, TypePhotoShareToMessageItem.TypePhotoShareToMessageItemAdapter())
            registerTypeAdapter(FeedMediaItem::class.java, FeedMediaItem.FeedMediaItemAdapter())
            registerTypeAdapter(TypeFeedCarouselLongtap::class.java, TypeFeedCarouselLongtap.FeedCarouselLongtapJsonAdapter())
            registerTypeAdapter(MrcViewPost::class.java, MrcViewPost.MrcViewPostTypeAdapter())
            registerTypeAdapter(TypePhotoSaveToAlbumMenuItem::class.java, TypePhotoSaveToAlbumMenuItem.TypePhotoSaveToAlbumMenuItemAdapter())
            registerTypeAdapter(TypeObsceneWord::class.java, TypeObsceneWord.TypeObsceneWordAdapter())
            registerTypeAdapter(FeedMenuItem::class.java, FeedMenuItem.FeedMenuItemAdapter())
            registerTypeAdapter(TypeFeedAsyncBlockError::class.java, TypeFeedAsyncBlockError.FeedAsyncBlockErrorJsonAdapter())
            registerTypeAdapter(CommonVasStat.TypeBadgesScreenItem::class.java, CommonVasStat.TypeBadgesScreenItem.TypeBadgesScreenItemAdapter())
            registerTypeAdapter(VasBadgeItem::class.java, VasBadgeItem.VasBadgeItemAdapter())
            registerTypeAdapter(ImConversationItem::class.java, ImConversationItem.ImConversationItemAdapter())
            registerTypeAdapter(MobileOfficialAppsImStat.TypeImConversationsBannerItem::class.java, MobileOfficialAppsImStat.TypeImConversationsBannerItem.TypeImConversationsBannerItemAdapter())
            registerTypeAdapter(TypeImConversationBannerView::class.java, TypeImConversationBannerView.JsonAdapter())
            registerTypeAdapter(ImPerformanceMetricCustomFieldStr::class.java, ImPerformanceMetricCustomFieldStr.JsonAdapter())
            registerTypeAdapter(ImRemoteItem::class.java, ImRemoteItem.ImRemoteItemAdapter())
            registerTypeAdapter(MobileOfficialAppsImStat.ImRemoteEventStepItem::class.java, MobileOfficialAppsImStat.ImRemoteEventStepItem.ImRemoteEventStepItemAdapter())
            registerTypeAdapter(ImPushesDeliveryRateFeedback::class.java, ImPushesDeliveryRateFeedback.ImPushesDeliveryRateFeedbackAdapter())
            registerTypeAdapter(TypeSearchMusicActionObject::class.java, TypeSearchMusicActionObject.TypeSearchMusicActionObjectJsonAdapter())
            registerTypeAdapter(SearchContext::class.java, SearchContext.SearchContextAdapter())
            registerTypeAdapter(MobileOfficialAppsCallsStat.TypeVoipCallItem::class.java, MobileOfficialAppsCallsStat.TypeVoipCallItem.TypeVoipCallItemAdapter())
            registerTypeAdapter(MobileOfficialAppsAdsStat.TypeAdsBanner::class.java, MobileOfficialAppsAdsStat.TypeAdsBanner.TypeAdsBannerAdapter())
            registerTypeAdapter(MobileOfficialAppsEcommStat.TypeBannerClick::class.java, MobileOfficialAppsEcommStat.TypeBannerClick.TypeBannerClickAdapter())
            registerTypeAdapter(MobileOfficialAppsEcommStat.TypeBannerView::class.java, MobileOfficialAppsEcommStat.TypeBannerView.TypeBannerViewAdapter())
            registerTypeAdapter(SchemeStat.TypeAppLoadingApi::class.java, SchemeStat.TypeAppLoadingApi.TypeAppLoadingApiAdapter())
            registerTypeAdapter(SchemeStat.StoryStickerItem.Style::class.java, SchemeStat.StoryStickerItem.Style.StoryStickerStyleAdapter())
            registerTypeAdapter(SchemeStat.PrivacyItem.PrivacyType::class.java, SchemeStat.PrivacyItem.PrivacyType.PrivacyTypeAdapter())
            registerTypeAdapter(SchemeStat.TypeNetworkImagesItem.Protocol::class.java, SchemeStat.TypeNetworkImagesItem.Protocol.NetworkImagesProtocolAdapter())
            registerTypeAdapter(SchemeStat.EventItem::class.java, SchemeStat.EventItem.EventItemAdapter())
            registerTypeAdapter(SchemeStat.TypeFeedScreenInfo::class.java, SchemeStat.TypeFeedScreenInfo.TypeFeedScreenInfoAdapter())
            registerTypeAdapter(SchemeStat.TypeMarketMarketplaceItem::class.java, SchemeStat.TypeMarketMarketplaceItem.TypeMarketMarketplaceItemAdapter())
            registerTypeAdapter(MarketRecordItem::class.java, MarketRecordItem.MarketRecordItemAdapter())
            registerTypeAdapter(SchemeStat.NetworkSignalInfo.SignalStrength::class.java, SchemeStat.NetworkSignalInfo.SignalStrength.SignalStrengthAdapter())
            registerTypeAdapter(SchemeStat.TypeSuperappRecsItem::class.java, SchemeStat.TypeSuperappRecsItem.TypeSuperappRecsItemAdapter())
            registerTypeAdapter(SchemeStat.TypeWishlistItem::class.java, SchemeStat.TypeWishlistItem.TypeWishlistItemAdapter())
            registerTypeAdapter(SchemeStat.TypeNetworkProtocol::class.java, SchemeStat.TypeNetworkProtocol.NetworkProtocolAdapter())
            registerTypeAdapter(SchemeStat.TypeSuperappSectionItem::class.java, SchemeStat.TypeSuperappSectionItem.TypeSuperappSectionItemAdapter())
            registerTypeAdapter(SuperappItem::class.java, SuperappItem.SuperappItemAdapter())
            registerTypeAdapter(SchemeStat.TypeUniversalWidget::class.java, SchemeStat.TypeUniversalWidget.TypeUniversalWidgetAdapter())
            registerTypeAdapter(SchemeStat.TypeMiniAppCustomEventItem::class.java, SchemeStat.TypeMiniAppCustomEventItem.TypeMiniAppCustomEventItemAdapter())
            registerTypeAdapter(SchemeStat.TypeMarketItem::class.java, SchemeStat.TypeMarketItem.TypeMarketItemAdapter())
            registerTypeAdapter(MiniAppItem::class.java, MiniAppItem.MiniAppItemAdapter())
            registerTypeAdapter(SchemeStat.TypeVkConnectNavigationItem.EventType::class.java, SchemeStat.TypeVkConnectNavigationItem.EventType.VkConnectNavigationEventTypeAdapter())
            registerTypeAdapter(SchemeStat.TypeVkBridge::class.java, SchemeStat.TypeVkBridge.TypeVkBridgeAdapter())
            registerTypeAdapter(SchemeStat.BaseOkResponse::class.java, SchemeStat.BaseOkResponse.BaseOkResponseAdapter())
            registerTypeAdapter(SchemeStat.TypeClickPreferenceValueItem::class.java, SchemeStat.TypeClickPreferenceValueItem.TypeClickPreferenceValueItemAdapter())
            registerTypeAdapter(SchemeStat.StoryGraffitiItem.Brush::class.java, SchemeStat.StoryGraffitiItem.Brush.StoryGraffitiBrushAdapter())
            registerTypeAdapter(SchemeStat.TypeFeedItem::class.java, SchemeStat.TypeFeedItem.TypeFeedItemAdapter())
            registerTypeAdapter(SuperappMenuItem::class.java, SuperappMenuItem.SuperappMenuItemAdapter())
            registerTypeAdapter(SchemeStat.TypeSuperappScreenItem::class.java, SchemeStat.TypeSuperappScreenItem.TypeSuperappScreenItemAdapter())
            registerTypeAdapter(TrackCode::class.java, TrackCode.TrackCodeAdapter())
            registerTypeAdapter(SearchFilterItem::class.java, SearchFilterItem.SearchFilterItemAdapter())
            registerTypeAdapter(MobileOfficialAppsMarketStat.ReferrerItemType::class.java, MobileOfficialAppsMarketStat.ReferrerItemType.ReferrerItemTypeAdapter())
            registerTypeAdapter(MobileOfficialAppsCorePhotoEditorStat.PhotoParams::class.java, MobileOfficialAppsCorePhotoEditorStat.PhotoParams.PhotoParamsAdapter())
            // When adding a line, check that the class is not already listed, because Gson gives a
            // later registration of the same class priority over an earlier one.
            registerTypeAdapter(MobileOfficialAppsCorePushesStat.TypePushEventItem::class.java, MobileOfficialAppsCorePushesStat.TypePushEventItem.TypePushEventItemAdapter())

            disableHtmlEscaping()
        }.create()
    }

    /**
     * Each read goes through the lazy delegate, so the first read pays for building the Gson and
     * later reads return the cached instance. Gson instances are thread-safe, so this one instance
     * can serve concurrent callers.
     */
    val gson2: Gson
        get() = gsonLazy2.value
}
