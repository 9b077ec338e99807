/*
 * Builds the Gson instance for the statistics scheme. createGson starts a fresh GsonBuilder, binds
 * one custom adapter to each of seventeen scheme classes, turns off HTML escaping and then builds.
 * Nothing is cached, so each call returns a separate Gson. Types without an entry here go through
 * Gson's reflective handling, which uses the @SerializedName keys the scheme classes declare.
 */
package com.vk.stat.scheme;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Создаёт Gson с зарегистрированными адаптерами для типов схемы статистики.
 */
public final class SchemeGsonRegistry {
    /**
     * Each class is registered once, so the order of these calls has no effect; if a class were
     * registered twice, Gson would let the later registration win. registerTypeAdapter binds to
     * the exact class, so a subclass of a listed type would not use the adapter.
     */
    public static Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        // Each adapter object is created once per createGson call and kept by the built Gson. That
        // one object then handles every conversion of its type done through that Gson.
        builder.registerTypeAdapter(
            MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType.class,
            new MobileOfficialAppsClipsStat.TypeClipUploadItem.DuetType.DuetTypeAdapter()
        );
        builder.registerTypeAdapter(
            MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType.class,
            new MobileOfficialAppsCoreDeviceStat.NetworkInfo.NetworkEffectiveType.NetworkEffectiveTypeAdapter()
        );
        builder.registerTypeAdapter(
            CommonAudioStat.TypeAudiobookActItem.AppState.class,
            new CommonAudioStat.TypeAudiobookActItem.AppState.AudiobookAppStateAdapter()
        );
        builder.registerTypeAdapter(
            CommonAudioStat.TypeMusicSubscriptionItem.Element.class,
            new CommonAudioStat.TypeMusicSubscriptionItem.Element.MusicSubscriptionElementAdapter()
        );
        builder.registerTypeAdapter(
            CommonAudioStat.TypeAudioListeningItem.AppState.class,
            new CommonAudioStat.TypeAudioListeningItem.AppState.AudioListeningAppStateAdapter()
        );
        builder.registerTypeAdapter(
            CommonAudioStat.TypeAudioListeningItem.StreamingType.class,
            new CommonAudioStat.TypeAudioListeningItem.StreamingType.AudioListeningStreamingTypeAdapter()
        );
        builder.registerTypeAdapter(
            CommonAudioStat.TypeAudioOnboardingItem.Scenario.class,
            new CommonAudioStat.TypeAudioOnboardingItem.Scenario.AudioOnboardingScenarioAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.StoryStickerItem.Style.class,
            new SchemeStat.StoryStickerItem.Style.StoryStickerStyleAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.PrivacyItem.PrivacyType.class,
            new SchemeStat.PrivacyItem.PrivacyType.PrivacyTypeAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.TypeNetworkImagesItem.Protocol.class,
            new SchemeStat.TypeNetworkImagesItem.Protocol.NetworkImagesProtocolAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.NetworkSignalInfo.SignalStrength.class,
            new SchemeStat.NetworkSignalInfo.SignalStrength.SignalStrengthAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.TypeNetworkProtocol.class,
            new SchemeStat.TypeNetworkProtocol.NetworkProtocolAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.TypeVkConnectNavigationItem.EventType.class,
            new SchemeStat.TypeVkConnectNavigationItem.EventType.VkConnectNavigationEventTypeAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.BaseOkResponse.class,
            new SchemeStat.BaseOkResponse.BaseOkResponseAdapter()
        );
        builder.registerTypeAdapter(
            SchemeStat.StoryGraffitiItem.Brush.class,
            new SchemeStat.StoryGraffitiItem.Brush.StoryGraffitiBrushAdapter()
        );
        builder.registerTypeAdapter(
            MobileOfficialAppsMarketStat.ReferrerItemType.class,
            new MobileOfficialAppsMarketStat.ReferrerItemType.ReferrerItemTypeAdapter()
        );
        // BoundedString has its own adapter, so every field of that type goes through it
        // rather than through default field-by-field handling.
        builder.registerTypeAdapter(
            BoundedString.class,
            new BoundedString.Adapter()
        );
        // Without this call, Gson writes characters such as <, >, &, = and ' as unicode escapes.
        // With it, they appear literally in the JSON output.
        builder.disableHtmlEscaping();
        // create copies the builder's current settings, so later changes to the builder would not
        // reach the returned Gson.
        return builder.create();
    }
}
