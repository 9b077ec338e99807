/*
 * Builds two shared Gson instances, each created on first use, that carry the same custom adapters
 * for the API's DTO classes, JsonStringDto and booleans, and differ only in the mode passed to the
 * UserId adapter. Reading or writing a type other than UserId gives the same result whichever
 * instance is used. BooleanIntAdapter, nested here, holds no state, and each builder gets its own
 * new instance of it. Both instances are built with HTML escaping turned off, so characters such
 * as < and & go into JSON strings as they are.
 */
package com.vk.superapp.api.generated

import app.json.JsonStringDto
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.vk.api.generated.account.dto.AccountPrivacySettingValueDto
import com.vk.api.generated.apps.dto.AppsConnectPermissionsDto
import com.vk.api.generated.apps.dto.AppsMiniappsCatalogItemPayloadDto
import com.vk.api.generated.base.dto.BaseLinkProductCategoryDto
import com.vk.api.generated.teltaRex.dto.TeltaRexBaseFooterPayloadDto
import com.vk.api.generated.groups.dto.GroupsGroupDonutDescriptionDto
import com.vk.api.generated.stickers.dto.StickersStickerPopupLayerDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetFooterDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageSubIconDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetInternalActionDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetTypeInformerRowLeftDto
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetTypeInformerRowRightDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetDeliveryClubStateDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetHorizontalButtonScrollOneOfDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetOnboardingPanelActionDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetPayloadDto
import com.vk.api.generated.superApp.dto.SuperAppWidgetVkTaxiStateDto
import com.vk.api.generated.ralreTor.dto.RalreTorBadgeDto
import com.vk.api.generated.ralreTor.dto.RalreTorConfigurationDto
import com.vk.api.generated.ralreTor.dto.RalreTorHalfTileContentDto
import com.vk.api.generated.ralreTor.dto.RalreTorHalfTileContentRegularIconDto
import com.vk.api.generated.ralreTor.dto.RalreTorItemInnerDto
import com.vk.api.generated.ralreTor.dto.RalreTorItemPayloadDto
import com.vk.api.generated.ralreTor.dto.RalreTorMarkBadgeAsClickedDataDto
import com.vk.api.generated.ralreTor.dto.RalreTorQueueEventDto
import com.vk.api.generated.ralreTor.dto.RalreTorSectionGridItemDto
import com.vk.api.generated.ralreTor.dto.RalreTorSectionScrollItemDto
import com.vk.api.generated.ralreTor.dto.RalreTorSectionVideoBannerBottomDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuBadgeDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuItemIconDto
import com.vk.api.generated.ralreTor.dto.RalreTorSubscribeTileForegroundDto
import com.vk.api.generated.ralreTor.dto.RalreTorTileBackgroundDto
import com.vk.api.generated.ralreTor.dto.RalreTorTileForegroundDto
import com.vk.api.generated.wall.dto.WallPlaceOneOfDto
import com.vk.api.generated.wall.dto.WallPostActivityDto
import com.vk.dto.common.id.UserId
import java.lang.reflect.Type

/**
 * As an object, GsonHolder exists once per class loader, so all callers share the same two Gson
 * instances; a Gson is immutable once created and can be used from several threads at the same
 * time.
 */
internal object GsonHolder {
    /**
     * The builder block runs once, on the first read of gson. Kotlin's default lazy is
     * synchronized, so concurrent first reads still build a single instance, and
     * gsonWithAltUserIdFormat is not built unless it is read as well.
     */
    val gson: Gson by lazy {
        // A fresh GsonBuilder per property keeps the two configurations apart: nothing registered
        // on this builder reaches gsonWithAltUserIdFormat.
        val builder = GsonBuilder()
        // registerTypeAdapter binds each nested Adapter to exactly the class given, not to its
        // subclasses, so a DTO class absent from this list is handled by Gson's default reflective
        // field mapping instead.
        builder.registerTypeAdapter(BaseLinkProductCategoryDto::class.java, BaseLinkProductCategoryDto.Adapter())
        builder.registerTypeAdapter(GroupsGroupDonutDescriptionDto::class.java, GroupsGroupDonutDescriptionDto.Adapter())
        builder.registerTypeAdapter(AccountPrivacySettingValueDto::class.java, AccountPrivacySettingValueDto.Adapter())
        builder.registerTypeAdapter(AppsMiniappsCatalogItemPayloadDto::class.java, AppsMiniappsCatalogItemPayloadDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetActionDto::class.java, SuperAppUniversalWidgetActionDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetInternalActionDto::class.java, SuperAppUniversalWidgetInternalActionDto.Adapter())
        builder.registerTypeAdapter(TeltaRexBaseFooterPayloadDto::class.java, TeltaRexBaseFooterPayloadDto.Adapter())
        builder.registerTypeAdapter(AppsConnectPermissionsDto::class.java, AppsConnectPermissionsDto.Adapter())
        builder.registerTypeAdapter(WallPostActivityDto::class.java, WallPostActivityDto.Adapter())
        builder.registerTypeAdapter(StickersStickerPopupLayerDto::class.java, StickersStickerPopupLayerDto.Adapter())
        builder.registerTypeAdapter(WallPlaceOneOfDto::class.java, WallPlaceOneOfDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetPayloadDto::class.java, SuperAppWidgetPayloadDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetImageBlockDto::class.java, SuperAppUniversalWidgetImageBlockDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetImageSubIconDto::class.java, SuperAppUniversalWidgetImageSubIconDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetDeliveryClubStateDto::class.java, SuperAppWidgetDeliveryClubStateDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetVkTaxiStateDto::class.java, SuperAppWidgetVkTaxiStateDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetFooterDto::class.java, SuperAppUniversalWidgetFooterDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetTypeInformerRowLeftDto::class.java, SuperAppUniversalWidgetTypeInformerRowLeftDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetTypeInformerRowRightDto::class.java, SuperAppUniversalWidgetTypeInformerRowRightDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetHorizontalButtonScrollOneOfDto::class.java, SuperAppWidgetHorizontalButtonScrollOneOfDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetOnboardingPanelActionDto::class.java, SuperAppWidgetOnboardingPanelActionDto.Adapter())
        builder.registerTypeAdapter(RalreTorQueueEventDto::class.java, RalreTorQueueEventDto.Adapter())
        builder.registerTypeAdapter(RalreTorItemPayloadDto::class.java, RalreTorItemPayloadDto.Adapter())
        builder.registerTypeAdapter(RalreTorTileBackgroundDto::class.java, RalreTorTileBackgroundDto.Adapter())
        builder.registerTypeAdapter(RalreTorTileForegroundDto::class.java, RalreTorTileForegroundDto.Adapter())
        builder.registerTypeAdapter(RalreTorBadgeDto::class.java, RalreTorBadgeDto.Adapter())
        builder.registerTypeAdapter(RalreTorSectionScrollItemDto::class.java, RalreTorSectionScrollItemDto.Adapter())
        builder.registerTypeAdapter(RalreTorSubscribeTileForegroundDto::class.java, RalreTorSubscribeTileForegroundDto.Adapter())
        builder.registerTypeAdapter(RalreTorSectionGridItemDto::class.java, RalreTorSectionGridItemDto.Adapter())
        builder.registerTypeAdapter(RalreTorHalfTileContentDto::class.java, RalreTorHalfTileContentDto.Adapter())
        builder.registerTypeAdapter(RalreTorHalfTileContentRegularIconDto::class.java, RalreTorHalfTileContentRegularIconDto.Adapter())
        builder.registerTypeAdapter(RalreTorSectionVideoBannerBottomDto::class.java, RalreTorSectionVideoBannerBottomDto.Adapter())
        builder.registerTypeAdapter(RalreTorServicesMenuItemIconDto::class.java, RalreTorServicesMenuItemIconDto.Adapter())
        builder.registerTypeAdapter(RalreTorServicesMenuBadgeDto::class.java, RalreTorServicesMenuBadgeDto.Adapter())
        builder.registerTypeAdapter(RalreTorItemInnerDto::class.java, RalreTorItemInnerDto.Adapter())
        builder.registerTypeAdapter(RalreTorConfigurationDto::class.java, RalreTorConfigurationDto.Adapter())
        // Each of these registrations names a different class, so their order has no effect on
        // which adapter Gson picks for a type.
        builder.registerTypeAdapter(RalreTorMarkBadgeAsClickedDataDto::class.java, RalreTorMarkBadgeAsClickedDataDto.Adapter())
        // ownerMode = false is the one setting that separates this instance from
        // gsonWithAltUserIdFormat.
        builder.registerTypeAdapter(UserId::class.java, UserId.UserIdAdapter(ownerMode = false))
        // Registered identically in both instances, so JsonStringDto values come out the same
        // whichever Gson is used.
        builder.registerTypeAdapter(JsonStringDto::class.java, JsonStringDto.Adapter2())
        // Boolean::class.javaObjectType is java.lang.Boolean, the type of nullable and generic
        // Boolean values, while the next line's Boolean::class.java is the primitive boolean of
        // non-null fields. Gson treats the two as separate types, so both registrations are
        // needed; without one of them, fields of that kind would fall back to Gson's built-in
        // boolean handling instead of this adapter.
        builder.registerTypeAdapter(Boolean::class.javaObjectType, BooleanIntAdapter())
        builder.registerTypeAdapter(Boolean::class.java, BooleanIntAdapter())

        builder.disableHtmlEscaping().create()
    }

    // Same setup as gson, but UserId values use the alternative format
    val gsonWithAltUserIdFormat: Gson by lazy {
        // Keep this list in step with the one in gson, entry for entry: an adapter added to only
        // one list makes that DTO parse differently depending on which instance is used.
        val builder = GsonBuilder()
        builder.registerTypeAdapter(BaseLinkProductCategoryDto::class.java, BaseLinkProductCategoryDto.Adapter())
        builder.registerTypeAdapter(GroupsGroupDonutDescriptionDto::class.java, GroupsGroupDonutDescriptionDto.Adapter())
        builder.registerTypeAdapter(AccountPrivacySettingValueDto::class.java, AccountPrivacySettingValueDto.Adapter())
        builder.registerTypeAdapter(AppsMiniappsCatalogItemPayloadDto::class.java, AppsMiniappsCatalogItemPayloadDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetActionDto::class.java, SuperAppUniversalWidgetActionDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetInternalActionDto::class.java, SuperAppUniversalWidgetInternalActionDto.Adapter())
        builder.registerTypeAdapter(TeltaRexBaseFooterPayloadDto::class.java, TeltaRexBaseFooterPayloadDto.Adapter())
        builder.registerTypeAdapter(AppsConnectPermissionsDto::class.java, AppsConnectPermissionsDto.Adapter())
        builder.registerTypeAdapter(WallPostActivityDto::class.java, WallPostActivityDto.Adapter())
        builder.registerTypeAdapter(StickersStickerPopupLayerDto::class.java, StickersStickerPopupLayerDto.Adapter())
        builder.registerTypeAdapter(WallPlaceOneOfDto::class.java, WallPlaceOneOfDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetPayloadDto::class.java, SuperAppWidgetPayloadDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetImageBlockDto::class.java, SuperAppUniversalWidgetImageBlockDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetImageSubIconDto::class.java, SuperAppUniversalWidgetImageSubIconDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetDeliveryClubStateDto::class.java, SuperAppWidgetDeliveryClubStateDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetVkTaxiStateDto::class.java, SuperAppWidgetVkTaxiStateDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetFooterDto::class.java, SuperAppUniversalWidgetFooterDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetTypeInformerRowLeftDto::class.java, SuperAppUniversalWidgetTypeInformerRowLeftDto.Adapter())
        builder.registerTypeAdapter(SuperAppUniversalWidgetTypeInformerRowRightDto::class.java, SuperAppUniversalWidgetTypeInformerRowRightDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetHorizontalButtonScrollOneOfDto::class.java, SuperAppWidgetHorizontalButtonScrollOneOfDto.Adapter())
        builder.registerTypeAdapter(SuperAppWidgetOnboardingPanelActionDto::class.java, SuperAppWidgetOnboardingPanelActionDto.Adapter())
        builder.registerTypeAdapter(RalreTorQueueEventDto::class.java, RalreTorQueueEventDto.Adapter())
        builder.registerTypeAdapter(RalreTorItemPayloadDto::class.java, RalreTorItemPayloadDto.Adapter())
        builder.registerTypeAdapter(RalreTorTileBackgroundDto::class.java, RalreTorTileBackgroundDto.Adapter())
        builder.registerTypeAdapter(RalreTorTileForegroundDto::class.java, RalreTorTileForegroundDto.Adapter())
        builder.registerTypeAdapter(RalreTorBadgeDto::class.java, RalreTorBadgeDto.Adapter())
        builder.registerTypeAdapter(RalreTorSectionScrollItemDto::class.java, RalreTorSectionScrollItemDto.Adapter())
        builder.registerTypeAdapter(RalreTorSubscribeTileForegroundDto::class.java, RalreTorSubscribeTileForegroundDto.Adapter())
        builder.registerTypeAdapter(RalreTorSectionGridItemDto::class.java, RalreTorSectionGridItemDto.Adapter())
        builder.registerTypeAdapter(RalreTorHalfTileContentDto::class.java, RalreTorHalfTileContentDto.Adapter())
        builder.registerTypeAdapter(RalreTorHalfTileContentRegularIconDto::class.java, RalreTorHalfTileContentRegularIconDto.Adapter())
        builder.registerTypeAdapter(RalreTorSectionVideoBannerBottomDto::class.java, RalreTorSectionVideoBannerBottomDto.Adapter())
        builder.registerTypeAdapter(RalreTorServicesMenuItemIconDto::class.java, RalreTorServicesMenuItemIconDto.Adapter())
        builder.registerTypeAdapter(RalreTorServicesMenuBadgeDto::class.java, RalreTorServicesMenuBadgeDto.Adapter())
        builder.registerTypeAdapter(RalreTorItemInnerDto::class.java, RalreTorItemInnerDto.Adapter())
        builder.registerTypeAdapter(RalreTorConfigurationDto::class.java, RalreTorConfigurationDto.Adapter())
        builder.registerTypeAdapter(RalreTorMarkBadgeAsClickedDataDto::class.java, RalreTorMarkBadgeAsClickedDataDto.Adapter())
        // Here the UserId adapter is built with ownerMode = true, so UserId fields inside any of
        // the DTOs above are read and written through this mode when this instance is used.
        builder.registerTypeAdapter(UserId::class.java, UserId.UserIdAdapter(ownerMode = true))
        builder.registerTypeAdapter(JsonStringDto::class.java, JsonStringDto.Adapter2())
        builder.registerTypeAdapter(Boolean::class.javaObjectType, BooleanIntAdapter())
        builder.registerTypeAdapter(Boolean::class.java, BooleanIntAdapter())

        builder.disableHtmlEscaping().create()
    }

    // Reads "1" or "true" as true and writes booleans as 1 or 0
    class BooleanIntAdapter : JsonDeserializer<Boolean>, JsonSerializer<Boolean> {
        /**
         * Anything that is not a JsonPrimitive, such as an object or an array, gives null here.
         */
        override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Boolean? {
            return (json as? JsonPrimitive)?.let {
                // asString turns a JSON number or boolean into its text form, so the number 1, the
                // string "1" and the boolean true all become strings that match on the next line.
                val string: String = it.asString
                // The comparison is exact and case-sensitive: "1" and "true" read as true, while
                // "0", "false", "TRUE", "yes" and the number 1.0 (text "1.0") all read as false.
                string == "1" || string == "true"
            }
        }

        /**
         * Writes a JSON number, not a string or boolean: true gives 1 and false gives 0.
         */
        override fun serialize(src: Boolean?, typeOfSrc: Type?, context: JsonSerializationContext?): JsonElement {
            // A null src that reaches this method also gives 0, because null == true is false.
            val isTrue = src == true
            return JsonPrimitive(if (isTrue) 1 else 0)
        }
    }
}
