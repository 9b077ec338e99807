package com.vk.stat.scheme

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/**
 * Being an object, this is built once per process, on first access.
 */
object GsonProvider {

    // Created but never read.
    private val gsonLazy = lazy {
        // gsonLazy is never read, so createGson is never called through it.
        SchemeGsonRegistry.createGson()
    }

    /**
     * Kotlin's default lazy is synchronized, so this builder block runs at most once even if gson2
     * is first read from several threads at once. If the block throws, nothing is cached and the
     * next read runs it again.
     */
    val gsonLazy2 = lazy {
        GsonBuilder().apply {
            // Every entry passes a class literal together with a fresh instance of the nested type
            // paired with it. When renaming or moving a scheme type, update both halves of its
            // entry.
            b(MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType::class.java, MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType.DuetTypeAdapter())
            b(BridgeProvider::class.java, BridgeProvider.BridgeProviderAdapter())
            b(ExtraParamsItem::class.java, ExtraParamsItem.ExtraParamsItemAdapter())
            b(AppRight::class.java, AppRight.AppRightAdapter())
            b(CommonOnboardingStat.TypeUiHintItem::class.java, CommonOnboardingStat.TypeUiHintItem.TypeUiHintItemAdapter())
            b(DeviceInfoItem::class.java, DeviceInfoItem.DeviceInfoItemAdapter())
            b(MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType::class.java, MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType.NetworkEffectiveTypeAdapter())
            b(MobileOfficialAppsProfileStat.EditProfileEvent::class.java, MobileOfficialAppsProfileStat.EditProfileEvent.EditProfileEventAdapter())
            b(MobileOfficialAppsProfileStat.AvatarEvent::class.java, MobileOfficialAppsProfileStat.AvatarEvent.AvatarEventAdapter())
            b(MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem::class.java, MobileOfficialAppsCoreEncodingStat.TypeStoryVideoItem.TypeStoryVideoItemAdapter())
            b(MobileOfficialAppsHealthStat.TypeHealthSyncStateItem::class.java, MobileOfficialAppsHealthStat.TypeHealthSyncStateItem.TypeHealthSyncStateItemAdapter())
            b(CommonAudioStat.TypeAudioLongtapItem::class.java, CommonAudioStat.TypeAudioLongtapItem.TypeAudioLongtapItemAdapter())
            b(CommonAudioStat.TypeAudioSnippetItem::class.java, CommonAudioStat.TypeAudioSnippetItem.TypeAudioSnippetItemAdapter())
            b(CommonAudioStat.TypeAudioDislikeItem::class.java, CommonAudioStat.TypeAudioDislikeItem.TypeAudioDislikeItemAdapter())
            b(CommonAudioStat.TypeAudiobookActItem::class.java, CommonAudioStat.TypeAudiobookActItem.TypeAudiobookActItemAdapter())
            b(CommonAudioStat.TypeAudiobookActItem.AppState::class.java, CommonAudioStat.TypeAudiobookActItem.AppState.AudiobookAppStateAdapter())
            // Unlike most entries, the second argument here is not named as an adapter. It is
            // still the instance paired with ScriptBuilder.
            b(ScriptBuilder::class.java, ScriptBuilder.ScriptParams())
            b(CommonAudioStat.TypeMusicSubscriptionItem.Element::class.java, CommonAudioStat.TypeMusicSubscriptionItem.Element.MusicSubscriptionElementAdapter())
            b(CommonAudioStat.TypeAudioBookListeningItem::class.java, CommonAudioStat.TypeAudioBookListeningItem.TypeAudioBookListeningItemAdapter())
            // This is another pairing whose second argument does not follow the ...Adapter naming
            // used elsewhere.
            b(AdConfig::class.java, AdConfig.SmsResendState())
            b(CommonAudioStat.AudioDomainEventEntity::class.java, CommonAudioStat.AudioDomainEventEntity.AudioDomainEventEntityAdapter())
            b(CommonAudioStat.TypeAudioAdvListeningItem::class.java, CommonAudioStat.TypeAudioAdvListeningItem.TypeAudioAdvListeningItemAdapter())
            b(CommonAudioStat.TypeAudioListeningItem::class.java, CommonAudioStat.TypeAudioListeningItem.TypeAudioListeningItemAdapter())
            b(CommonAudioStat.TypeAudioListeningItem.AppState::class.java, CommonAudioStat.TypeAudioListeningItem.AppState.AudioListeningAppStateAdapter())
            b(CommonAudioStat.TypeAudioListeningItem.StreamingType::class.java, CommonAudioStat.TypeAudioListeningItem.StreamingType.AudioListeningStreamingTypeAdapter())
            b(CommonAudioStat.TypeAudioOnboardingItem.Scenario::class.java, CommonAudioStat.TypeAudioOnboardingItem.Scenario.AudioOnboardingScenarioAdapter())
            b(CommonAudioStat.TypeRadioStationItem::class.java, CommonAudioStat.TypeRadioStationItem.TypeRadioStationItemAdapter())
            b(CustomEventItem::class.java, CustomEventItem.CustomEventItemAdapter())
            b(SearchItem::class.java, SearchItem.SearchItemAdapter())
            b(ReactionItem::class.java, ReactionItem.ReactionItemAdapter())
            b(FeedBlockItem::class.java, FeedBlockItem.FeedBlockItemAdapter())
            b(ImMetricItem::class.java, ImMetricItem.ImMetricItemAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedCarouselLongtapScroll::class.java, MobileOfficialAppsFeedStat.TypeFeedCarouselLongtapScroll.TypeFeedCarouselLongtapScrollAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedOpenCommentsModal::class.java, MobileOfficialAppsFeedStat.TypeFeedOpenCommentsModal.TypeFeedOpenCommentsModalAdapter())
            b(TypeDzenStoryView::class.java, TypeDzenStoryView.DzenStoryTrackCodeJsonAdapter())
            b(FeedTimelineEventNewsItemRenderingError::class.java, FeedTimelineEventNewsItemRenderingError.JsonAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedFeedScrollToTop::class.java, MobileOfficialAppsFeedStat.TypeFeedFeedScrollToTop.TypeFeedFeedScrollToTopAdapter())
            b(FeedRecommendItem::class.java, FeedRecommendItem.FeedRecommendItemAdapter())
            b(TypeFeedCommentThreadButtonShowMore::class.java, TypeFeedCommentThreadButtonShowMore.TypeFeedCommentThreadButtonShowMoreJsonAdapter())
            b(MobileOfficialAppsFeedStat.PostingContext::class.java, MobileOfficialAppsFeedStat.PostingContext.PostingContextAdapter())
            b(FeedPostingItem::class.java, FeedPostingItem.FeedPostingItemAdapter())
            b(FeedNewsItem::class.java, FeedNewsItem.FeedNewsItemAdapter())
            b(FeedNewsBlockItem::class.java, FeedNewsBlockItem.FeedNewsBlockItemAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedCommentsSortTabClick::class.java, MobileOfficialAppsFeedStat.TypeFeedCommentsSortTabClick.TypeFeedCommentsSortTabClickAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedOpenSimilarPosts::class.java, MobileOfficialAppsFeedStat.TypeFeedOpenSimilarPosts.TypeFeedOpenSimilarPostsAdapter())
            // This adapter reads and writes a flat object holding only "track_code".
            b(TypeDzenStoryItemClick::class.java, TypeDzenStoryItemClick.GsonAdapter())
            b(FeedPostItem::class.java, FeedPostItem.FeedPostItemAdapter())
            b(FeedVideoItem::class.java, FeedVideoItem.FeedVideoItemAdapter())
            b(TypeFeedItemTrackCode::class.java, TypeFeedItemTrackCode.TypeFeedItemTrackCodeJsonAdapter())
            b(FeedTimelineEventNewsItemParsingError::class.java, FeedTimelineEventNewsItemParsingError.JsonAdapter())
            b(TypeFeedMediaDiscoverBlock::class.java, TypeFeedMediaDiscoverBlock.TypeFeedMediaDiscoverBlockAdapter())
            b(FeedTimelineEventNewsItemParsingTime::class.java, FeedTimelineEventNewsItemParsingTime.JsonAdapter())
            // This has the same flat "track_code" shape as the TypeDzenStoryItemClick entry above.
            b(TypeDzenStoryItemView::class.java, TypeDzenStoryItemView.GsonAdapter())
            b(FeedNotifyItem::class.java, FeedNotifyItem.FeedNotifyItemAdapter())
            b(FeedTimelineEventNewsItemRenderingTime::class.java, FeedTimelineEventNewsItemRenderingTime.FeedTimelineEventNewsItemRenderingTimeAdapter())
            b(FeedActionItem::class.java, FeedActionItem.FeedActionItemAdapter())
            b(FeedShareItem::class.java, FeedShareItem.FeedShareItemAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedInteractionItem::class.java, MobileOfficialAppsFeedStat.TypeFeedInteractionItem.TypeFeedInteractionItemAdapter())
            b(TypeFeedMediaDiscoverItem::class.java, TypeFeedMediaDiscoverItem.TypeFeedMediaDiscoverItemAdapter())
            b(MobileOfficialAppsFeedStat.TypeFeedFeedRefresh::class.java, MobileOfficialAppsFeedStat.TypeFeedFeedRefresh.TypeFeedFeedRefreshAdapter())
            b(TypePhotoShareToMessageItem::class.java, TypePhotoShareToMessageItem.TypePhotoShareToMessageItemAdapter())
            b(FeedMediaItem::class.java, FeedMediaItem.FeedMediaItemAdapter())
            b(TypeFeedCarouselLongtap::class.java, TypeFeedCarouselLongtap.FeedCarouselLongtapJsonAdapter())
            b(MrcViewPost::class.java, MrcViewPost.MrcViewPostTypeAdapter())
            b(TypePhotoSaveToAlbumMenuItem::class.java, TypePhotoSaveToAlbumMenuItem.TypePhotoSaveToAlbumMenuItemAdapter())
            b(TypeObsceneWord::class.java, TypeObsceneWord.TypeObsceneWordAdapter())
            b(FeedMenuItem::class.java, FeedMenuItem.FeedMenuItemAdapter())
            b(TypeFeedAsyncBlockError::class.java, TypeFeedAsyncBlockError.FeedAsyncBlockErrorJsonAdapter())
            b(CommonVasStat.TypeBadgesScreenItem::class.java, CommonVasStat.TypeBadgesScreenItem.TypeBadgesScreenItemAdapter())
            b(VasBadgeItem::class.java, VasBadgeItem.VasBadgeItemAdapter())
            b(ImConversationItem::class.java, ImConversationItem.ImConversationItemAdapter())
            b(MobileOfficialAppsImStat.TypeImConversationsBannerItem::class.java, MobileOfficialAppsImStat.TypeImConversationsBannerItem.TypeImConversationsBannerItemAdapter())
            b(TypeImConversationBannerView::class.java, TypeImConversationBannerView.JsonAdapter())
            b(ImPerformanceMetricCustomFieldStr::class.java, ImPerformanceMetricCustomFieldStr.JsonAdapter())
            b(ImRemoteItem::class.java, ImRemoteItem.ImRemoteItemAdapter())
            b(MobileOfficialAppsImStat.ImRemoteEventStepItem::class.java, MobileOfficialAppsImStat.ImRemoteEventStepItem.ImRemoteEventStepItemAdapter())
            b(ImPushesDeliveryRateFeedback::class.java, ImPushesDeliveryRateFeedback.ImPushesDeliveryRateFeedbackAdapter())
            b(TypeSearchMusicActionObject::class.java, TypeSearchMusicActionObject.TypeSearchMusicActionObjectJsonAdapter())
            b(SearchContext::class.java, SearchContext.SearchContextAdapter())
            b(MobileOfficialAppsCallsStat.TypeVoipCallItem::class.java, MobileOfficialAppsCallsStat.TypeVoipCallItem.TypeVoipCallItemAdapter())
            b(MobileOfficialAppsAdsStat.TypeAdsBanner::class.java, MobileOfficialAppsAdsStat.TypeAdsBanner.TypeAdsBannerAdapter())
            b(MobileOfficialAppsEcommStat.TypeBannerClick::class.java, MobileOfficialAppsEcommStat.TypeBannerClick.TypeBannerClickAdapter())
            b(MobileOfficialAppsEcommStat.TypeBannerView::class.java, MobileOfficialAppsEcommStat.TypeBannerView.TypeBannerViewAdapter())
            b(SchemeStat.TypeAppLoadingApi::class.java, SchemeStat.TypeAppLoadingApi.TypeAppLoadingApiAdapter())
            b(SchemeStat.StoryStickerItem.Style::class.java, SchemeStat.StoryStickerItem.Style.StoryStickerStyleAdapter())
            b(SchemeStat.PrivacyItem.PrivacyType::class.java, SchemeStat.PrivacyItem.PrivacyType.PrivacyTypeAdapter())
            b(SchemeStat.TypeNetworkImagesItem.Protocol::class.java, SchemeStat.TypeNetworkImagesItem.Protocol.NetworkImagesProtocolAdapter())
            b(SchemeStat.EventItem::class.java, SchemeStat.EventItem.EventItemAdapter())
            b(SchemeStat.TypeFeedScreenInfo::class.java, SchemeStat.TypeFeedScreenInfo.TypeFeedScreenInfoAdapter())
            b(SchemeStat.TypeMarketMarketplaceItem::class.java, SchemeStat.TypeMarketMarketplaceItem.TypeMarketMarketplaceItemAdapter())
            b(MarketRecordItem::class.java, MarketRecordItem.MarketRecordItemAdapter())
            b(SchemeStat.NetworkSignalInfo.SignalStrength::class.java, SchemeStat.NetworkSignalInfo.SignalStrength.SignalStrengthAdapter())
            b(SchemeStat.TypeSuperappRecsItem::class.java, SchemeStat.TypeSuperappRecsItem.TypeSuperappRecsItemAdapter())
            b(SchemeStat.TypeWishlistItem::class.java, SchemeStat.TypeWishlistItem.TypeWishlistItemAdapter())
            b(SchemeStat.TypeNetworkProtocol::class.java, SchemeStat.TypeNetworkProtocol.NetworkProtocolAdapter())
            b(SchemeStat.TypeSuperappSectionItem::class.java, SchemeStat.TypeSuperappSectionItem.TypeSuperappSectionItemAdapter())
            b(SuperappItem::class.java, SuperappItem.SuperappItemAdapter())
            b(SchemeStat.TypeUniversalWidget::class.java, SchemeStat.TypeUniversalWidget.TypeUniversalWidgetAdapter())
            b(SchemeStat.TypeMiniAppCustomEventItem::class.java, SchemeStat.TypeMiniAppCustomEventItem.TypeMiniAppCustomEventItemAdapter())
            b(SchemeStat.TypeMarketItem::class.java, SchemeStat.TypeMarketItem.TypeMarketItemAdapter())
            b(MiniAppItem::class.java, MiniAppItem.MiniAppItemAdapter())
            b(SchemeStat.TypeVkConnectNavigationItem.EventType::class.java, SchemeStat.TypeVkConnectNavigationItem.EventType.VkConnectNavigationEventTypeAdapter())
            b(SchemeStat.TypeVkBridge::class.java, SchemeStat.TypeVkBridge.TypeVkBridgeAdapter())
            b(SchemeStat.BaseOkResponse::class.java, SchemeStat.BaseOkResponse.BaseOkResponseAdapter())
            b(SchemeStat.TypeClickPreferenceValueItem::class.java, SchemeStat.TypeClickPreferenceValueItem.TypeClickPreferenceValueItemAdapter())
            b(SchemeStat.StoryGraffitiItem.Brush::class.java, SchemeStat.StoryGraffitiItem.Brush.StoryGraffitiBrushAdapter())
            b(SchemeStat.TypeFeedItem::class.java, SchemeStat.TypeFeedItem.TypeFeedItemAdapter())
            b(SuperappMenuItem::class.java, SuperappMenuItem.SuperappMenuItemAdapter())
            b(SchemeStat.TypeSuperappScreenItem::class.java, SchemeStat.TypeSuperappScreenItem.TypeSuperappScreenItemAdapter())
            b(TrackCode::class.java, TrackCode.TrackCodeAdapter())
            b(SearchFilterItem::class.java, SearchFilterItem.SearchFilterItemAdapter())
            b(MobileOfficialAppsMarketStat.ReferrerItemType::class.java, MobileOfficialAppsMarketStat.ReferrerItemType.ReferrerItemTypeAdapter())
            b(MobileOfficialAppsCorePhotoEditorStat.PhotoParams::class.java, MobileOfficialAppsCorePhotoEditorStat.PhotoParams.PhotoParamsAdapter())
            b(MobileOfficialAppsCorePushesStat.TypePushEventItem::class.java, MobileOfficialAppsCorePushesStat.TypePushEventItem.TypePushEventItemAdapter())

            // It is set inside the same apply block after every entry, so create() sees it
            // together with all the pairings.
            i = false
        }.create()
    }

    /**
     * The first read builds the Gson, and every later read returns that same instance.
     */
    val gson2: Gson
        get() = gsonLazy2.value
}
