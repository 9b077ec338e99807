/*
 * Turns a birthday widget reply into a WidgetResult made of a top image, an optional mini app
 * card, an optional action button and a list of items. The top image and each item's image go
 * through the ApiMapper held as the second part of the Birthday group's lazy pair. Every action
 * goes through WebActionMapper. Any part of the reply that is absent stays null in the result
 * rather than becoming an empty value.
 */
package com.vk.superapp.api.contract

import android.graphics.Color
import com.vk.superapp.api.contract.mappers.WebActionMapper
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppLink
import com.vk.superapp.api.dto.app.WebAppPlaceholderInfo
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.api.dto.app.WebPhoto
import app.superapp.widget.BirthdayResponseDto
import widgets.WidgetActionButton
import widgets.WidgetItem
import widgets.WidgetResult

private class BirthdayDtoMapper(private val birthday: GeneratedSuperappApi.Birthday) : Function1<BirthdayResponseDto, WidgetResult> {
    override fun invoke(response: BirthdayResponseDto): WidgetResult {
        // Reading value builds the shared pair on first use, and later calls reuse that same pair.
        val apiMapper = birthday.mapper.value.second
        val epicImage = response.image?.let { apiMapper.toImages(it) }
        val miniApp = response.miniapp?.run {
            // Fields the reply lacks get fixed defaults: unset flags become false through == true,
            // groupNews becomes 0, miniAppSection becomes 1 and actionGenerator becomes 0. The
            // flag after the button link is true only when isHidden is exactly false. An ad config
            // is built only when answersCount is set, so a config without it maps to null.
            // catalogCategoryColor goes through Color.parseColor, which throws
            // IllegalArgumentException on a string it cannot parse, so one bad color fails the
            // whole mapping.
            WebApiApplication(
                id,
                appId,
                // Mini app icon in five square sizes
                WebPhoto(
                    WebImage(
                        listOf(
                            WebImageSize(photo75.orEmpty(), 75, 75),
                            WebImageSize(photo139.orEmpty(), 139, 139),
                            WebImageSize(photo150.orEmpty(), 150, 150),
                            WebImageSize(photo278.orEmpty(), 278, 278),
                            WebImageSize(photo576.orEmpty(), 576, 576),
                        ),
                    ),
                ),
                null,
                null,
                miniAppName,
                miniAppName,
                0,
                0,
                null,
                null,
                0,
                null,
                null,
                false,
                groupNews?.toLong() ?: 0L,
                isFavorite == true,
                allowsNotifications == true,
                isFeatured == true,
                isVerified == true,
                0,
                adsInfo,
                miniAppType.value,
                miniAppSection ?: 1,
                0L,
                hasOrder?.value == 1,
                eventJoin == true,
                catalogCategoryName,
                catalogCategoryOverride,
                category,
                catalogCategoryColor?.let { Color.parseColor(it) },
                null,
                showScreenshots == true,
                0,
                showGifButton == true,
                null,
                null,
                hideAddApp == true,
                isForceOrientationLandscape == true,
                buttonActionLink?.run {
                    // A missing address or hint becomes an empty string, and a null isGroup counts
                    // as false.
                    WebAppLink(
                        address.orEmpty(),
                        openingHint.orEmpty(),
                        isGroup == true,
                    )
                },
                isHidden == false,
                hasPartnerItem == true,
                showReviewDelay == true,
                callToView == true,
                showCatalogCategory,
                nitro,
                placeholderInfo?.run {
                    // Missing text becomes an empty string, while actionText passes through as it
                    // is, null included.
                    WebAppPlaceholderInfo(
                        text.orEmpty(),
                        actionText,
                        WebAppPlaceholderInfo.Reason.fromInt(reason),
                    )
                },
                showGroupLink == true,
                adConfig?.let { d ->
                    d.answersCount?.let { answersCount ->
                        WebAdConfig(
                            answersCount,
                            d.halfSize == true,
                            d.auto == true,
                            d.email == true,
                        )
                    }
                },
                hasImagePreview,
                actionGenerator ?: 0,
                showAllIcons == true,
                catalogCategoryIconUrl,
                showGiftByLink == true,
            )
        }
        // The button's title may be null, and its action is still mapped when the title is
        // missing.
        val actions = response.button?.run {
            WidgetActionButton(
                title?.text,
                WebActionMapper.mapToWebActionOf(action),
            )
        }
        // A missing item list stays null rather than empty. Each item's appId widens to Long, and
        // its image and action are mapped only when present.
        val items = response.items?.map {
            WidgetItem(
                it.itemId,
                it.text,
                it.subtitle,
                it.appId?.toLong(),
                it.image?.let { image -> apiMapper.toImages(image) },
                it.action?.let { action -> WebActionMapper.mapToWebActionOf(action) },
            )
        }
        // Arguments follow WidgetResult's constructor order, with the Lottie background URL first.
        return WidgetResult(
            response.backgroundLottieUrl,
            epicImage,
            response.title,
            response.subtitle,
            miniApp,
            actions,
            items,
        )
    }
}
