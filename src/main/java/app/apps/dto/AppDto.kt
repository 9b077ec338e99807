/*
 * Holds one app record as decoded from JSON, with each property bound to its wire key through
 * Gson's SerializedName, and lets that record be passed between Android components as a
 * Parcelable. writeToParcel flattens every property into a Parcel in one fixed sequence. The
 * CREATOR companion's createFromParcel reads that same sequence back into locals and hands them to
 * the constructor in declaration order. The two methods share no state but the Parcel itself, so
 * the sequence is their whole contract: a property added, removed or moved must change both
 * methods at the same position, or every later read shifts and yields wrong values. toString
 * renders every property as text.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import app.superapp.widget.BadgeInfoDto
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.apps.dto.AppsAppLeaderboardTypeDto
import com.vk.api.generated.apps.dto.AppsAppNotificationBadgeTypeDto
import com.vk.api.generated.apps.dto.AppsAppTypeDto
import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.api.generated.teltaRex.dto.TeltaRexUserStackDto
import com.vk.api.generated.photos.dto.PhotosPhotoDto
import com.vk.api.generated.video.dto.VideoVideoDto

/**
 * Only type, id and title are declared non-null; every other property is nullable. The data class
 * generates equals, hashCode, copy and componentN from all constructor properties in this order.
 * Nullable properties fall into four parcel encodings chosen by type: strings, string lists,
 * nullable Int or Boolean, and nested DTOs. BaseBoolIntDto, Boolean and Int properties are each
 * encoded differently, so a type change here must be matched in both parcel methods.
 */
data class AppDto(
    @SerializedName("type")
    val type: AppsAppTypeDto,
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String,
    @SerializedName("author_url")
    val authorUrl: String?,
    @SerializedName("banner_1120")
    val banner1120: String?,
    @SerializedName("banner_560")
    val banner560: String?,
    @SerializedName("icon_16")
    val icon16: String?,
    @SerializedName("is_new")
    val isNew: BaseBoolIntDto?,
    @SerializedName("push_enabled")
    val pushEnabled: BaseBoolIntDto?,
    @SerializedName("catalog_banner")
    val catalogBanner: CatalogBanner?,
    @SerializedName("friends")
    val friends: List<Int>?,
    @SerializedName("catalog_position")
    val catalogPosition: Int?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("genre")
    val genre: String?,
    @SerializedName("genre_id")
    val genreId: Int?,
    @SerializedName("iframe_settings")
    val iframeSettings: IframeSettings?,
    @SerializedName("international")
    val international: Boolean?,
    @SerializedName("is_in_catalog")
    val isInCatalog: Int?,
    @SerializedName("install_url")
    val installUrl: String?,
    @SerializedName("leaderboard_type")
    val leaderboardType: AppsAppLeaderboardTypeDto?,
    @SerializedName("members_count")
    val membersCount: Int?,
    @SerializedName("platform_id")
    val platformId: String?,
    @SerializedName("published_date")
    val publishedDate: Int?,
    @SerializedName("promo_video")
    val promoVideo: VideoVideoDto?,
    @SerializedName("rights")
    val rights: List<AppInstallRight>?,
    @SerializedName("screen_name")
    val screenName: String?,
    @SerializedName("screenshots")
    val screenshots: List<PhotosPhotoDto>?,
    @SerializedName("section")
    val section: String?,
    @SerializedName("external_browser_url")
    val externalBrowserUrl: String?,
    @SerializedName("badge")
    val badge: String?,
    @SerializedName("preload_ad_types")
    val preloadAdTypes: List<String>?,
    @SerializedName("is_widescreen")
    val isWidescreen: Boolean?,
    @SerializedName("transliteration_name")
    val transliterationName: String?,
    @SerializedName("friends_use_app")
    val friendsUseApp: TeltaRexUserStackDto?,
    @SerializedName("is_vk_pay_disabled")
    val isVkPayDisabled: Boolean?,
    @SerializedName("notification_badge_type")
    val notificationBadgeType: AppsAppNotificationBadgeTypeDto?,
    @SerializedName("badge_info")
    val badgeInfo: BadgeInfoDto?,
    @SerializedName("communities_installed_app")
    val communitiesInstalledApp: TeltaRexUserStackDto?,
    @SerializedName("community_catalog_tags")
    val communityCatalogTags: List<String>?,
    @SerializedName("is_layer_restricted")
    val isLayerRestricted: Boolean?,
    @SerializedName("supported_style")
    val supportedStyle: Int?,
    @SerializedName("author_owner_id")
    val authorOwnerId: Int?,
    @SerializedName("can_cache")
    val canCache: Boolean?,
    @SerializedName("are_notifications_enabled")
    val areNotificationsEnabled: Boolean?,
    @SerializedName("is_install_screen")
    val isInstallScreen: Boolean?,
    @SerializedName("is_favorite")
    val isFavorite: Boolean?,
    @SerializedName("is_in_faves")
    val isInFaves: Boolean?,
    @SerializedName("is_recommended")
    val isRecommended: Boolean?,
    @SerializedName("is_installed")
    val isInstalled: Boolean?,
    @SerializedName("track_code")
    val trackCode: String?,
    @SerializedName("share_url")
    val shareUrl: String?,
    @SerializedName("webview_url")
    val webviewUrl: String?,
    @SerializedName("install_screen_url")
    val installScreenUrl: String?,
    @SerializedName("hide_tabbar")
    val hideTabbar: BaseBoolIntDto?,
    @SerializedName("placeholder_info")
    val placeholderInfo: AppPlaceholderInfo?,
    @SerializedName("preload_url")
    val preloadUrl: String?,
    @SerializedName("icon_139")
    val icon139: String?,
    @SerializedName("icon_150")
    val icon150: String?,
    @SerializedName("icon_278")
    val icon278: String?,
    @SerializedName("icon_576")
    val icon576: String?,
    @SerializedName("background_loader_color")
    val backgroundLoaderColor: String?,
    @SerializedName("loader_icon")
    val loaderIcon: String?,
    @SerializedName("splash_screen")
    val splashScreen: SplashScreen?,
    @SerializedName("icon_75")
    val icon75: String?,
    @SerializedName("open_in_external_browser")
    val openInExternalBrowser: Boolean?,
    @SerializedName("need_policy_confirmation")
    val needPolicyConfirmation: Boolean?,
    @SerializedName("is_vkui_internal")
    val isVkuiInternal: Boolean?,
    @SerializedName("has_vk_connect")
    val hasVkConnect: Boolean?,
    @SerializedName("need_show_bottom_menu_tooltip_on_close")
    val needShowBottomMenuTooltipOnClose: Boolean?,
    @SerializedName("short_description")
    val shortDescription: String?,
    @SerializedName("slogan")
    val slogan: String?,
    @SerializedName("last_update")
    val lastUpdate: Int?,
    @SerializedName("is_debug")
    val isDebug: Boolean?,
    @SerializedName("archive_test_url")
    val archiveTestUrl: String?,
    @SerializedName("odr_archive_version")
    val odrArchiveVersion: String?,
    @SerializedName("odr_archive_date")
    val odrArchiveDate: Int?,
    @SerializedName("test_odr_runtime")
    val testOdrRuntime: Int?,
    @SerializedName("ad_config")
    val adConfig: AdConfig?,
    @SerializedName("is_payments_allowed")
    val isPaymentsAllowed: Boolean?,
    @SerializedName("profile_button_available")
    val profileButtonAvailable: Boolean?,
    @SerializedName("is_button_added_to_profile")
    val isButtonAddedToProfile: Boolean?,
    @SerializedName("is_badge_allowed")
    val isBadgeAllowed: Boolean?,
    @SerializedName("app_status")
    val appStatus: Int?,
    @SerializedName("screen_orientation")
    val screenOrientation: Int?,
    @SerializedName("mobile_controls_type")
    val mobileControlsType: Int?,
    @SerializedName("mobile_view_support_type")
    val mobileViewSupportType: Int?,
    @SerializedName("is_im_actions_supported")
    val isImActionsSupported: Boolean?,
    @SerializedName("need_show_unverified_screen")
    val needShowUnverifiedScreen: Boolean?,
    @SerializedName("is_calls_available")
    val isCallsAvailable: Boolean?
) : Parcelable {
    // Writes the properties strictly in declaration order using three encodings. Non-null values
    // go out bare. Strings and string lists go out through Parcel calls that encode null
    // themselves. Every other nullable value is preceded by an int marker, 0 for null and 1 for
    // present, and the value follows only after a 1. The flags argument is passed unchanged to
    // every nested writeToParcel.
    override fun writeToParcel(out: Parcel, flags: Int) {
        // type is non-null, so it is written with no marker; createFromParcel reads it first
        // through AppsAppTypeDto.CREATOR, so it must stay first on both sides.
        type.writeToParcel(out, flags)
        // id is a plain Int and goes out as a single int with no marker.
        out.writeInt(id)
        // writeString accepts null and records it itself, so title and the string properties after
        // it need no presence marker; readString on the read side returns null for such an entry.
        out.writeString(title)
        out.writeString(authorUrl)
        out.writeString(banner1120)
        out.writeString(banner560)
        out.writeString(icon16)
        // Marker pattern for nullable objects: a null isNew writes the single int 0, while a
        // present one writes 1 and then its own parcelled form. The smart cast to non-null in the
        // else branch works because isNew is a val.
        if (isNew == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            isNew.writeToParcel(out, flags)
        }
        if (pushEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            pushEnabled.writeToParcel(out, flags)
        }
        if (catalogBanner == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            catalogBanner.writeToParcel(out, flags)
        }
        // Lists are written as marker, element count, then the elements. friends = [3, 5] produces
        // the ints 1, 2, 3, 5, while a null list produces only 0. An empty list writes 1, 0 and so
        // reads back as an empty list, not null.
        if (friends == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(friends.size)
            val iterator = friends.iterator()
            while (iterator.hasNext()) {
                out.writeInt(iterator.next())
            }
        }
        // Nullable Int pattern: catalogPosition = 7 writes 1 then 7, and null writes 0. The marker
        // keeps a stored 0 distinct from null, since the value itself may be any int.
        if (catalogPosition == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(catalogPosition)
        }
        out.writeString(description)
        out.writeString(genre)
        if (genreId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(genreId)
        }
        if (iframeSettings == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            iframeSettings.writeToParcel(out, flags)
        }
        // Nullable Boolean pattern uses two ints: international = false writes 1, 0, true writes
        // 1, 1, and null writes only 0. The reader treats any non-zero second int as true.
        if (international == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (international) 1 else 0)
        }
        if (isInCatalog == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // isInCatalog is an Int?, not a Boolean?, so it uses the Int pattern, and any stored
            // value survives the round trip, not just 0 or 1.
            out.writeInt(isInCatalog)
        }
        out.writeString(installUrl)
        if (leaderboardType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            leaderboardType.writeToParcel(out, flags)
        }
        if (membersCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(membersCount)
        }
        out.writeString(platformId)
        if (publishedDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(publishedDate)
        }
        if (promoVideo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            promoVideo.writeToParcel(out, flags)
        }
        // Each AppInstallRight writes itself after the count. The reader rebuilds exactly that
        // many through AppInstallRight.CREATOR, so the count must equal the number of elements
        // written.
        if (rights == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(rights.size)
            val rightsIterator = rights.iterator()
            while (rightsIterator.hasNext()) {
                val next = rightsIterator.next()
                next.writeToParcel(out, flags)
            }
        }
        out.writeString(screenName)
        // Same count-then-elements layout as rights, with each PhotosPhotoDto parcelling itself
        // with the same flags.
        if (screenshots == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(screenshots.size)
            val screenshotsIterator = screenshots.iterator()
            while (screenshotsIterator.hasNext()) {
                val photosPhotoDto = screenshotsIterator.next()
                photosPhotoDto.writeToParcel(out, flags)
            }
        }
        // section, externalBrowserUrl and badge are three unmarked strings; badge here is a
        // String, separate from the badgeInfo object written later.
        out.writeString(section)
        out.writeString(externalBrowserUrl)
        out.writeString(badge)
        // writeStringList writes its own length, or -1 for null, so preloadAdTypes carries no
        // separate marker; createStringArrayList on the read side mirrors this and yields null for
        // -1.
        out.writeStringList(preloadAdTypes)
        if (isWidescreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isWidescreen) 1 else 0)
        }
        out.writeString(transliterationName)
        // friendsUseApp and communitiesInstalledApp share the type TeltaRexUserStackDto.
        // Their relative order in the write sequence is what tells them apart on read.
        if (friendsUseApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            friendsUseApp.writeToParcel(out, flags)
        }
        if (isVkPayDisabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVkPayDisabled) 1 else 0)
        }
        // notificationBadgeType is written through its own writeToParcel after the marker and is
        // read back through its CREATOR, so its internal layout is owned by that type.
        if (notificationBadgeType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notificationBadgeType.writeToParcel(out, flags)
        }
        if (badgeInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            badgeInfo.writeToParcel(out, flags)
        }
        if (communitiesInstalledApp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            communitiesInstalledApp.writeToParcel(out, flags)
        }
        // Same self-describing string list encoding as preloadAdTypes, so a null tag list and an
        // empty one stay distinct after the round trip, stored as -1 and 0.
        out.writeStringList(communityCatalogTags)
        if (isLayerRestricted == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isLayerRestricted) 1 else 0)
        }
        // supportedStyle and authorOwnerId are plain nullable Ints; a value of 0 writes 1, 0 and
        // reads back as 0, not as null.
        if (supportedStyle == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(supportedStyle)
        }
        if (authorOwnerId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(authorOwnerId)
        }
        if (canCache == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (canCache) 1 else 0)
        }
        if (areNotificationsEnabled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (areNotificationsEnabled) 1 else 0)
        }
        if (isInstallScreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isInstallScreen) 1 else 0)
        }
        if (isFavorite == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isFavorite) 1 else 0)
        }
        if (isInFaves == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isInFaves) 1 else 0)
        }
        if (isRecommended == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isRecommended) 1 else 0)
        }
        if (isInstalled == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isInstalled) 1 else 0)
        }
        // These four strings need no markers, but their order must still match the four readString
        // calls for trackCode through installScreenUrl in createFromParcel.
        out.writeString(trackCode)
        out.writeString(shareUrl)
        out.writeString(webviewUrl)
        out.writeString(installScreenUrl)
        // hideTabbar is a BaseBoolIntDto, not a Boolean, so after the marker it is written through
        // its own writeToParcel rather than as a 1 or 0 int, and must be read back through
        // BaseBoolIntDto.CREATOR.
        if (hideTabbar == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            hideTabbar.writeToParcel(out, flags)
        }
        if (placeholderInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            placeholderInfo.writeToParcel(out, flags)
        }
        // Seven strings in a row, preloadUrl through loaderIcon. Because all are String?, swapping
        // two of them in only one method would not fail at runtime; it would silently exchange
        // their values.
        out.writeString(preloadUrl)
        out.writeString(icon139)
        out.writeString(icon150)
        out.writeString(icon278)
        out.writeString(icon576)
        out.writeString(backgroundLoaderColor)
        out.writeString(loaderIcon)
        if (splashScreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            splashScreen.writeToParcel(out, flags)
        }
        out.writeString(icon75)
        if (openInExternalBrowser == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (openInExternalBrowser) 1 else 0)
        }
        if (needPolicyConfirmation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (needPolicyConfirmation) 1 else 0)
        }
        if (isVkuiInternal == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isVkuiInternal) 1 else 0)
        }
        if (hasVkConnect == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (hasVkConnect) 1 else 0)
        }
        if (needShowBottomMenuTooltipOnClose == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (needShowBottomMenuTooltipOnClose) 1 else 0)
        }
        out.writeString(shortDescription)
        out.writeString(slogan)
        if (lastUpdate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(lastUpdate)
        }
        if (isDebug == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isDebug) 1 else 0)
        }
        out.writeString(archiveTestUrl)
        out.writeString(odrArchiveVersion)
        if (odrArchiveDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(odrArchiveDate)
        }
        if (testOdrRuntime == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(testOdrRuntime)
        }
        // adConfig is the last nested object in the sequence; everything after it is a nullable
        // Boolean or Int written with the marker patterns above.
        if (adConfig == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            adConfig.writeToParcel(out, flags)
        }
        if (isPaymentsAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isPaymentsAllowed) 1 else 0)
        }
        if (profileButtonAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (profileButtonAvailable) 1 else 0)
        }
        if (isButtonAddedToProfile == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isButtonAddedToProfile) 1 else 0)
        }
        if (isBadgeAllowed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isBadgeAllowed) 1 else 0)
        }
        // appStatus, screenOrientation, mobileControlsType and mobileViewSupportType are stored as
        // raw ints with no range check on either side, so any int value round-trips unchanged.
        if (appStatus == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(appStatus)
        }
        if (screenOrientation == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(screenOrientation)
        }
        if (mobileControlsType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mobileControlsType)
        }
        if (mobileViewSupportType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(mobileViewSupportType)
        }
        if (isImActionsSupported == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isImActionsSupported) 1 else 0)
        }
        if (needShowUnverifiedScreen == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (needShowUnverifiedScreen) 1 else 0)
        }
        // isCallsAvailable closes the sequence, and createFromParcel reads it last; a property
        // appended after it here must also be read after it there.
        if (isCallsAvailable == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isCallsAvailable) 1 else 0)
        }
    }

    // Returns 0, so no special-content flag such as CONTENTS_FILE_DESCRIPTOR is reported for this
    // object.
    override fun describeContents(): Int {
        return 0
    }

    // Replaces the data-class toString with a hand-built one that lists every property in
    // declaration order as name=value, separated by commas. StringBuilder.append prints a null
    // property as the text null, and prints lists and nested DTOs through their own toString, so
    // the result grows with screenshots, rights and other nested content.
    public override fun toString(): String = buildString {
        append("AppsAppDto(")
        append("type=").append(type).append(", ")
        append("id=").append(id).append(", ")
        append("title=").append(title).append(", ")
        append("authorUrl=").append(authorUrl).append(", ")
        append("banner1120=").append(banner1120).append(", ")
        append("banner560=").append(banner560).append(", ")
        append("icon16=").append(icon16).append(", ")
        append("isNew=").append(isNew).append(", ")
        append("pushEnabled=").append(pushEnabled).append(", ")
        append("catalogBanner=").append(catalogBanner).append(", ")
        append("friends=").append(friends).append(", ")
        append("catalogPosition=").append(catalogPosition).append(", ")
        append("description=").append(description).append(", ")
        append("genre=").append(genre).append(", ")
        append("genreId=").append(genreId).append(", ")
        append("iframeSettings=").append(iframeSettings).append(", ")
        append("international=").append(international).append(", ")
        append("isInCatalog=").append(isInCatalog).append(", ")
        append("installUrl=").append(installUrl).append(", ")
        append("leaderboardType=").append(leaderboardType).append(", ")
        append("membersCount=").append(membersCount).append(", ")
        append("platformId=").append(platformId).append(", ")
        append("publishedDate=").append(publishedDate).append(", ")
        append("promoVideo=").append(promoVideo).append(", ")
        append("rights=").append(rights).append(", ")
        append("screenName=").append(screenName).append(", ")
        append("screenshots=").append(screenshots).append(", ")
        append("section=").append(section).append(", ")
        append("externalBrowserUrl=").append(externalBrowserUrl).append(", ")
        append("badge=").append(badge).append(", ")
        append("preloadAdTypes=").append(preloadAdTypes).append(", ")
        append("isWidescreen=").append(isWidescreen).append(", ")
        append("transliterationName=").append(transliterationName).append(", ")
        append("friendsUseApp=").append(friendsUseApp).append(", ")
        append("isVkPayDisabled=").append(isVkPayDisabled).append(", ")
        append("notificationBadgeType=").append(notificationBadgeType).append(", ")
        append("badgeInfo=").append(badgeInfo).append(", ")
        append("communitiesInstalledApp=").append(communitiesInstalledApp).append(", ")
        append("communityCatalogTags=").append(communityCatalogTags).append(", ")
        append("isLayerRestricted=").append(isLayerRestricted).append(", ")
        append("supportedStyle=").append(supportedStyle).append(", ")
        append("authorOwnerId=").append(authorOwnerId).append(", ")
        append("canCache=").append(canCache).append(", ")
        append("areNotificationsEnabled=").append(areNotificationsEnabled).append(", ")
        append("isInstallScreen=").append(isInstallScreen).append(", ")
        append("isFavorite=").append(isFavorite).append(", ")
        append("isInFaves=").append(isInFaves).append(", ")
        append("isRecommended=").append(isRecommended).append(", ")
        append("isInstalled=").append(isInstalled).append(", ")
        append("trackCode=").append(trackCode).append(", ")
        append("shareUrl=").append(shareUrl).append(", ")
        append("webviewUrl=").append(webviewUrl).append(", ")
        append("installScreenUrl=").append(installScreenUrl).append(", ")
        append("hideTabbar=").append(hideTabbar).append(", ")
        append("placeholderInfo=").append(placeholderInfo).append(", ")
        append("preloadUrl=").append(preloadUrl).append(", ")
        append("icon139=").append(icon139).append(", ")
        append("icon150=").append(icon150).append(", ")
        append("icon278=").append(icon278).append(", ")
        append("icon576=").append(icon576).append(", ")
        append("backgroundLoaderColor=").append(backgroundLoaderColor).append(", ")
        append("loaderIcon=").append(loaderIcon).append(", ")
        append("splashScreen=").append(splashScreen).append(", ")
        append("icon75=").append(icon75).append(", ")
        append("openInExternalBrowser=").append(openInExternalBrowser).append(", ")
        append("needPolicyConfirmation=").append(needPolicyConfirmation).append(", ")
        append("isVkuiInternal=").append(isVkuiInternal).append(", ")
        append("hasVkConnect=").append(hasVkConnect).append(", ")
        append("needShowBottomMenuTooltipOnClose=").append(needShowBottomMenuTooltipOnClose).append(", ")
        append("shortDescription=").append(shortDescription).append(", ")
        append("slogan=").append(slogan).append(", ")
        append("lastUpdate=").append(lastUpdate).append(", ")
        append("isDebug=").append(isDebug).append(", ")
        append("archiveTestUrl=").append(archiveTestUrl).append(", ")
        append("odrArchiveVersion=").append(odrArchiveVersion).append(", ")
        append("odrArchiveDate=").append(odrArchiveDate).append(", ")
        append("testOdrRuntime=").append(testOdrRuntime).append(", ")
        append("adConfig=").append(adConfig).append(", ")
        append("isPaymentsAllowed=").append(isPaymentsAllowed).append(", ")
        append("profileButtonAvailable=").append(profileButtonAvailable).append(", ")
        append("isButtonAddedToProfile=").append(isButtonAddedToProfile).append(", ")
        append("isBadgeAllowed=").append(isBadgeAllowed).append(", ")
        append("appStatus=").append(appStatus).append(", ")
        append("screenOrientation=").append(screenOrientation).append(", ")
        append("mobileControlsType=").append(mobileControlsType).append(", ")
        append("mobileViewSupportType=").append(mobileViewSupportType).append(", ")
        append("isImActionsSupported=").append(isImActionsSupported).append(", ")
        append("needShowUnverifiedScreen=").append(needShowUnverifiedScreen).append(", ")
        // The last property is appended without a trailing separator, so the closing parenthesis
        // follows it directly.
        append("isCallsAvailable=").append(isCallsAvailable)
        append(")")
    }

    // Named CREATOR so that the companion compiles to the static CREATOR field the Android
    // Parcelable contract looks up when unparcelling; under another name the framework could not
    // rebuild AppDto from a Parcel.
    public companion object CREATOR : Parcelable.Creator<AppDto> {
        /**
         * Reads the values into locals in exactly the order writeToParcel wrote them, then builds
         * the object with one positional constructor call. Each nullable non-string value first
         * consumes its int marker. A 0 means null and nothing more is read for that property; any
         * other value means the data follows.
         */
        override fun createFromParcel(parcel: Parcel): AppDto {
            // type is first and unmarked, matching its write, and its decoding is delegated to
            // AppsAppTypeDto.CREATOR.
            val type = AppsAppTypeDto.CREATOR.createFromParcel(parcel)
            val id = parcel.readInt()
            // The !! turns a null string entry at this position into a NullPointerException,
            // because title is declared non-null.
            val title = parcel.readString()!!
            val authorUrl = parcel.readString()
            val banner1120 = parcel.readString()
            val banner560 = parcel.readString()
            val icon16 = parcel.readString()
            // The marker is read in the if condition, before the CREATOR call, so the ints
            // consumed line up with the 0 or 1 written. For isNew = null only that one int is
            // consumed.
            val isNew = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel)
            val pushEnabled = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel)
            val catalogBanner = if (parcel.readInt() == 0) null else CatalogBanner.CREATOR.createFromParcel(parcel)
            // Rebuilds friends as an ArrayList pre-sized to the stored count; from the ints 1, 2,
            // 3, 5 it reads size 2, then 3 and 5. The result is an ArrayList whatever List type
            // was written, so equality with the original holds by content but the concrete class
            // may differ.
            val friends = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<Int>(size)
                var index = 0
                // The loop runs exactly size times and each pass consumes one int, so the stored
                // count decides where catalogPosition, the next property, starts.
                while (index != size) {
                    list.add(parcel.readInt())
                    index++
                }
                list
            }
            // The condition reads the marker first, and only on a 1 is a second int read as the
            // value; for example 1, 7 yields 7, and a lone 0 yields null.
            val catalogPosition = if (parcel.readInt() == 0) null else parcel.readInt()
            val description = parcel.readString()
            val genre = parcel.readString()
            val genreId = if (parcel.readInt() == 0) null else parcel.readInt()
            val iframeSettings = if (parcel.readInt() == 0) null else IframeSettings.CREATOR.createFromParcel(parcel)
            // Boolean read: after a 1 marker the next int is compared with 0, so 1, 0 yields false
            // and 1, 1 yields true, while a lone 0 yields null.
            val international = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isInCatalog = if (parcel.readInt() == 0) null else parcel.readInt()
            val installUrl = parcel.readString()
            val leaderboardType = if (parcel.readInt() == 0) null else AppsAppLeaderboardTypeDto.CREATOR.createFromParcel(parcel)
            val membersCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val platformId = parcel.readString()
            val publishedDate = if (parcel.readInt() == 0) null else parcel.readInt()
            val promoVideo = if (parcel.readInt() == 0) null else VideoVideoDto.CREATOR.createFromParcel(parcel)
            // Mirrors the rights write: marker, count, then that many AppInstallRight entries,
            // each decoded by AppInstallRight.CREATOR.
            val rights = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<AppInstallRight>(size)
                var index = 0
                while (index != size) {
                    list.add(AppInstallRight.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            val screenName = parcel.readString()
            // Screenshots are rebuilt the same way, each PhotosPhotoDto consuming exactly what its
            // own writeToParcel produced; a nested type that reads a different amount than it
            // wrote would shift every later property of AppDto.
            val screenshots = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<PhotosPhotoDto>(size)
                var index = 0
                while (index != size) {
                    list.add(PhotosPhotoDto.CREATOR.createFromParcel(parcel))
                    index++
                }
                list
            }
            val section = parcel.readString()
            val externalBrowserUrl = parcel.readString()
            val badge = parcel.readString()
            // createStringArrayList reads the length that writeStringList stored and returns null
            // when it was written from a null list, so no marker is consumed here.
            val preloadAdTypes = parcel.createStringArrayList()
            val isWidescreen = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val transliterationName = parcel.readString()
            val friendsUseApp = if (parcel.readInt() == 0) null else TeltaRexUserStackDto.CREATOR.createFromParcel(parcel)
            val isVkPayDisabled = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val notificationBadgeType = if (parcel.readInt() == 0) null else AppsAppNotificationBadgeTypeDto.CREATOR.createFromParcel(parcel)
            val badgeInfo = if (parcel.readInt() == 0) null else BadgeInfoDto.CREATOR.createFromParcel(parcel)
            val communitiesInstalledApp = if (parcel.readInt() == 0) null else TeltaRexUserStackDto.CREATOR.createFromParcel(parcel)
            // As with preloadAdTypes, null and empty tag lists are told apart by the stored
            // length, -1 or 0.
            val communityCatalogTags = parcel.createStringArrayList()
            val isLayerRestricted = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val supportedStyle = if (parcel.readInt() == 0) null else parcel.readInt()
            val authorOwnerId = if (parcel.readInt() == 0) null else parcel.readInt()
            val canCache = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val areNotificationsEnabled = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isInstallScreen = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isFavorite = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isInFaves = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isRecommended = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isInstalled = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val trackCode = parcel.readString()
            val shareUrl = parcel.readString()
            val webviewUrl = parcel.readString()
            val installScreenUrl = parcel.readString()
            // hideTabbar comes back as a BaseBoolIntDto from its CREATOR, not as a Boolean,
            // matching how it was written.
            val hideTabbar = if (parcel.readInt() == 0) null else BaseBoolIntDto.CREATOR.createFromParcel(parcel)
            val placeholderInfo = if (parcel.readInt() == 0) null else AppPlaceholderInfo.CREATOR.createFromParcel(parcel)
            val preloadUrl = parcel.readString()
            val icon139 = parcel.readString()
            val icon150 = parcel.readString()
            val icon278 = parcel.readString()
            val icon576 = parcel.readString()
            val backgroundLoaderColor = parcel.readString()
            val loaderIcon = parcel.readString()
            val splashScreen = if (parcel.readInt() == 0) null else SplashScreen.CREATOR.createFromParcel(parcel)
            val icon75 = parcel.readString()
            val openInExternalBrowser = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val needPolicyConfirmation = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isVkuiInternal = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val hasVkConnect = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val needShowBottomMenuTooltipOnClose = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val shortDescription = parcel.readString()
            val slogan = parcel.readString()
            val lastUpdate = if (parcel.readInt() == 0) null else parcel.readInt()
            val isDebug = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val archiveTestUrl = parcel.readString()
            val odrArchiveVersion = parcel.readString()
            val odrArchiveDate = if (parcel.readInt() == 0) null else parcel.readInt()
            val testOdrRuntime = if (parcel.readInt() == 0) null else parcel.readInt()
            val adConfig = if (parcel.readInt() == 0) null else AdConfig.CREATOR.createFromParcel(parcel)
            val isPaymentsAllowed = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val profileButtonAvailable = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isButtonAddedToProfile = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val isBadgeAllowed = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val appStatus = if (parcel.readInt() == 0) null else parcel.readInt()
            val screenOrientation = if (parcel.readInt() == 0) null else parcel.readInt()
            val mobileControlsType = if (parcel.readInt() == 0) null else parcel.readInt()
            val mobileViewSupportType = if (parcel.readInt() == 0) null else parcel.readInt()
            val isImActionsSupported = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            val needShowUnverifiedScreen = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            // Last read. After it the Parcel position sits just past this object's data, where a
            // caller reading further values from the same Parcel expects its next item to begin.
            val isCallsAvailable = if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            // Arguments are positional and follow the constructor's declaration order. Many
            // neighbours share a type such as String?, Int? or Boolean?, so an argument out of
            // place would still compile and silently assign one property's value to another.
            return AppDto(
                type,
                id,
                title,
                authorUrl,
                banner1120,
                banner560,
                icon16,
                isNew,
                pushEnabled,
                catalogBanner,
                friends,
                catalogPosition,
                description,
                genre,
                genreId,
                iframeSettings,
                international,
                isInCatalog,
                installUrl,
                leaderboardType,
                membersCount,
                platformId,
                publishedDate,
                promoVideo,
                rights,
                screenName,
                screenshots,
                section,
                externalBrowserUrl,
                badge,
                preloadAdTypes,
                isWidescreen,
                transliterationName,
                friendsUseApp,
                isVkPayDisabled,
                notificationBadgeType,
                badgeInfo,
                communitiesInstalledApp,
                communityCatalogTags,
                isLayerRestricted,
                supportedStyle,
                authorOwnerId,
                canCache,
                areNotificationsEnabled,
                isInstallScreen,
                isFavorite,
                isInFaves,
                isRecommended,
                isInstalled,
                trackCode,
                shareUrl,
                webviewUrl,
                installScreenUrl,
                hideTabbar,
                placeholderInfo,
                preloadUrl,
                icon139,
                icon150,
                icon278,
                icon576,
                backgroundLoaderColor,
                loaderIcon,
                splashScreen,
                icon75,
                openInExternalBrowser,
                needPolicyConfirmation,
                isVkuiInternal,
                hasVkConnect,
                needShowBottomMenuTooltipOnClose,
                shortDescription,
                slogan,
                lastUpdate,
                isDebug,
                archiveTestUrl,
                odrArchiveVersion,
                odrArchiveDate,
                testOdrRuntime,
                adConfig,
                isPaymentsAllowed,
                profileButtonAvailable,
                isButtonAddedToProfile,
                isBadgeAllowed,
                appStatus,
                screenOrientation,
                mobileControlsType,
                mobileViewSupportType,
                isImActionsSupported,
                needShowUnverifiedScreen,
                isCallsAvailable
            )
        }

        /**
         * Allocates an array of the requested length filled with null, as the Parcelable.Creator
         * contract requires when a Parcel holds an array of AppDto.
         */
        override fun newArray(size: Int): Array<AppDto?> = arrayOfNulls(size)
    }
}
