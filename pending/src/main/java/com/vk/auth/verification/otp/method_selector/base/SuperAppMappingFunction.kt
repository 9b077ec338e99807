/*
 * A three-way function reference selected by mode. Mode 0 forwards an ApiErrorHandler to the
 * presenter's static handleError and returns Unit. Mode 1 turns an EmailCreationResponseDto into
 * an EmailCreationResponse. Every other mode builds a WebApiApplication from the first item of an
 * AppsGetResponseDto. In that mapping, nullable DTO fields get fixed defaults and nested DTOs
 * become their web models, with a banner image chosen by screen density.
 */
package com.vk.auth.verification.otp.method_selector.base

import android.graphics.Color
import app.apps.dto.AppsGetResponseDto
import colors.ColorUtils
import com.vk.core.util.Screen
import com.vk.superapp.api.dto.app.WebAdConfig
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebAppPlaceholderInfo
import com.vk.superapp.api.dto.app.WebAppSplashScreen
import com.vk.superapp.api.dto.app.WebCatalogBanner
import com.vk.superapp.api.dto.app.WebFriendsUseApp
import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.api.dto.app.WebImageSize
import com.vk.superapp.api.dto.app.WebPhoto
import auth.email.EmailCreationResponse
import app.email.EmailCreationResponseDto
import errors2.ApiErrorHandler
import kotlin.jvm.internal.FunctionReferenceImpl
import profile.ProfileItem

class SuperAppMappingFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        // The when is an expression, so each branch's last value is what invoke returns.
        return when (mode) {
            0 -> {
                BaseCheckMethodSelectorPresenter.handleError(
                    receiver as BaseCheckMethodSelectorPresenter,
                    value as ApiErrorHandler
                )
                // Mode 0 returns Unit, as the handleError call yields no mapped value.
                Unit
            }
            1 -> {
                value as EmailCreationResponseDto
                // The status, reason and suggestions fields are copied one to one.
                EmailCreationResponse(value.status, value.reason, value.suggestions)
            }
            else -> {
                // An empty items list makes checkNotNull throw IllegalStateException with the
                // whole response in the message. Any items after the first are ignored.
                value as AppsGetResponseDto
                // Only the first app of the response is mapped
                checkNotNull(value.items.firstOrNull()) { "No app in AppsGetResponse: $value" }.run {
                    // Arguments are positional, so their order must match the WebApiApplication
                    // constructor. Missing icons become empty URLs at fixed square sizes. Missing
                    // counts become 0, and mobileControlsType becomes 1. The friends count is the
                    // list size. Flags written as == true or value == 1 treat null as false.
                    // shortDescription fills two parameters. Color.parseColor throws
                    // IllegalArgumentException on a malformed backgroundLoaderColor.
                    WebApiApplication(
                        id,
                        title,
                        WebPhoto(
                            WebImage(
                                listOf(
                                    WebImageSize(icon75 ?: "", 75, 75),
                                    WebImageSize(icon139 ?: "", 139, 139),
                                    WebImageSize(icon150 ?: "", 150, 150),
                                    WebImageSize(icon278 ?: "", 278, 278),
                                    WebImageSize(icon576 ?: "", 576, 576)
                                )
                            )
                        ),
                        banner560,
                        banner1120,
                        shortDescription,
                        shortDescription,
                        membersCount ?: 0,
                        friends?.size ?: 0,
                        null,
                        genre,
                        genreId ?: 0,
                        badge,
                        notificationBadgeType?.value,
                        isNew?.value == 1,
                        authorOwnerId?.toLong() ?: 0L,
                        isInstalled == true,
                        areNotificationsEnabled == true,
                        isInstallScreen == true,
                        isFavorite == true,
                        screenOrientation ?: 0,
                        trackCode,
                        type.value,
                        mobileControlsType ?: 1,
                        0L,
                        hideTabbar?.value == 1,
                        isUiInternal == true,
                        shareUrl,
                        installScreenUrl,
                        loaderIcon,
                        backgroundLoaderColor?.let { Color.parseColor(it) },
                        catalogBanner?.let {
                            // Each banner color gets a "#" prefix before parsing, so for example
                            // "ff0000" is read as "#ff0000". An absent color becomes 0, and an
                            // absent description becomes an empty string.
                            WebCatalogBanner(
                                it.backgroundColor?.let { value -> ColorUtils.parseColor("#$value") } ?: 0,
                                it.description ?: "",
                                it.titleColor?.let { value -> ColorUtils.parseColor("#$value") } ?: 0,
                                it.images?.run {
                                    // Picks the banner size by screen density
                                    val density = Screen.displayMetrics().density
                                    // Density 1.0 selects banner240, 1.5 selects banner480 and 3.0
                                    // selects banner960. The else branch is reached only by NaN,
                                    // for which every comparison is false. Missing images give a
                                    // null banner image.
                                    when {
                                        density <= 1 -> banner240
                                        density > 1 && density <= 2 -> banner480
                                        density > 2 -> banner960
                                        else -> null
                                    }
                                },
                                it.descriptionColor?.let { value -> ColorUtils.parseColor("#$value") } ?: 0
                            )
                        },
                        needPolicyConfirmation == true,
                        leaderboardType?.value ?: 0,
                        needShowBottomMenuTooltipOnClose == true,
                        null,
                        friendsUseApp?.run {
                            WebFriendsUseApp(
                                description,
                                items.map {
                                    // A missing objectId becomes -1L. A missing image list becomes
                                    // an empty WebImage rather than null.
                                    ProfileItem(
                                        it.objectId?.toLong() ?: -1L,
                                        it.items?.run {
                                            WebImage(
                                                map { image ->
                                                    WebImageSize(
                                                        image.url,
                                                        image.height,
                                                        image.width
                                                    )
                                                }
                                            )
                                        } ?: WebImage(emptyList())
                                    )
                                }
                            )
                        },
                        canCache == true,
                        hasConnect == true,
                        splashScreen?.let {
                            // A missing URL or background color becomes an empty string, and a
                            // null isAnimated becomes false.
                            WebAppSplashScreen(
                                it.url ?: "",
                                it.backgroundColor ?: "",
                                it.isAnimated == true
                            )
                        },
                        isPayDisabled == true,
                        isDebug == true,
                        profileButtonAvailable == true,
                        isButtonAddedToProfile == true,
                        isBadgeAllowed,
                        isRecommended,
                        placeholderInfo?.let {
                            // The title defaults to an empty string, while the subtitle stays
                            // nullable. The reason code goes through
                            // WebAppPlaceholderInfo.Reason.fromCode.
                            WebAppPlaceholderInfo(
                                it.title ?: "",
                                it.subtitle,
                                WebAppPlaceholderInfo.Reason.fromCode(it.reason)
                            )
                        },
                        isImActionsSupported == true,
                        adConfig?.run {
                            // An ad config with no id maps to null instead of a WebAdConfig with
                            // id 0.
                            if (id == null) {
                                null
                            } else {
                                WebAdConfig(
                                    id?.toInt() ?: 0,
                                    testMode == true,
                                    isMobWebEnabled == true,
                                    isPortletSystemEnabled == true
                                )
                            }
                        },
                        isInFaves,
                        appStatus ?: 0,
                        needShowUnverifiedScreen == true,
                        slogan,
                        isCallsAvailable == true,
                    )
                }
            }
        }
    }

}
