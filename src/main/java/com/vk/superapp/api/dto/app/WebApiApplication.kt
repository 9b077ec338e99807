package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A mini app or game of the catalogue, as the API describes it. Holds the members its callers
 * read so far: the app's [id], its [title], the address of its web page ([webViewUrl]), whether it
 * is a game, whether the user has it installed and keeps it in favourites, read from the API's
 * app object by [CREATOR.parse]; its catalogue section ([catalogId]) and whether it runs full
 * screen, which launches set.
 */
data class WebApiApplication(val id: Long) : Parcelable {

    var title: String = ""

    var webViewUrl: String? = null

    var isGame: Boolean = false

    /** The community that owns the app, if any. */
    var owner_id: Long? = null

    val ownerId: Long? get() = owner_id

    /** Whether the app may start and join calls. */
    var isCallsEnabled: Boolean = false

    var isFavorite: Boolean = false

    var isInstalled: Boolean = false

    /** Whether the app's suggested actions are on; no reply here carries it. */
    var isActionsEnabled: Boolean = false

    /** Whether the app's paid box is a subscription rather than a payment; no reply here carries it. */
    fun isSubscription(): Boolean = false

    /** Whether the app may be sent to a chat as a snippet; no reply here carries it. */
    var isAllowed: Boolean = false

    /** Whether the app may send the user notifications. */
    var areNotificationsEnabled: Boolean = false

    @JvmField
    var catalogId: Long = 0

    @JvmField
    var fullscreen: Boolean = false

    /** The app's icon in its sizes (the API's `icon` image list). */
    @JvmField
    var icon: WebImage = WebImage(emptyList())

    /** Whether the user recommends the app; null where the app can't be recommended. */
    @JvmField
    var isRecommended: Boolean? = null

    /** Whether the app may show badges; null where the app has no badges. */
    @JvmField
    var isBadgesAllowed: Boolean? = null

    @JvmField
    var canAddToProfile: Boolean = false

    @JvmField
    var isDebugAvailable: Boolean = false

    /** Whether the app may not open the wallet's pay form. */
    var isPayFormForbidden: Boolean = false

    fun isFullscreen(): Boolean = fullscreen

    /** The app's ad banner visibility (0: shown); nothing sets another here. */
    @JvmField
    var visibility: Int = 0

    /** Whether the app's mobile-web ads are off, or on whatever the ad config says; neither is set here. */
    fun isMobWebDisabled(): Boolean = false

    fun isMobWebForced(): Boolean = false

    /** Where the app was opened from and its catalogue track code, for statistics; no launch sets them. */
    fun getStatInfo(): StatInfo = StatInfo(null, null)

    class StatInfo(private val ref: String?, val trackCode: String?) {
        fun getRef(): String? = ref
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(webViewUrl)
        dest.writeInt(if (isGame) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
        dest.writeInt(if (isInstalled) 1 else 0)
        dest.writeLong(catalogId)
        dest.writeInt(if (fullscreen) 1 else 0)
        dest.writeInt(if (isCallsEnabled) 1 else 0)
        dest.writeValue(owner_id)
        dest.writeParcelable(icon, flags)
        dest.writeValue(isRecommended)
        dest.writeValue(isBadgesAllowed)
        dest.writeInt(if (canAddToProfile) 1 else 0)
        dest.writeInt(if (isDebugAvailable) 1 else 0)
        dest.writeInt(if (isPayFormForbidden) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebApiApplication> {
        override fun createFromParcel(source: Parcel) = WebApiApplication(source.readLong()).apply {
            title = source.readString().orEmpty()
            webViewUrl = source.readString()
            isGame = source.readInt() != 0
            isFavorite = source.readInt() != 0
            isInstalled = source.readInt() != 0
            catalogId = source.readLong()
            fullscreen = source.readInt() != 0
            isCallsEnabled = source.readInt() != 0
            owner_id = source.readValue(Long::class.java.classLoader) as Long?
            icon = source.readParcelable(WebImage::class.java.classLoader) ?: icon
            isRecommended = source.readValue(Boolean::class.java.classLoader) as Boolean?
            isBadgesAllowed = source.readValue(Boolean::class.java.classLoader) as Boolean?
            canAddToProfile = source.readInt() != 0
            isDebugAvailable = source.readInt() != 0
            isPayFormForbidden = source.readInt() != 0
        }

        fun parse(json: JSONObject) = WebApiApplication(json.getLong("id")).apply {
            title = json.optString("title")
            webViewUrl = json.optString("webview_url").ifEmpty { null }
            isGame = json.optString("type") == "game"
            isCallsEnabled = json.optBoolean("are_calls_enabled")
            isFavorite = json.optBoolean("is_favorite")
            isInstalled = json.optBoolean("is_installed")
            owner_id = if (json.has("owner_id")) json.getLong("owner_id") else null
            icon = WebImage.WebImageCreator.fromJson(json.optJSONArray("icon"))
            isRecommended = if (json.has("is_recommended")) json.getBoolean("is_recommended") else null
            isBadgesAllowed = if (json.has("are_badges_allowed")) json.getBoolean("are_badges_allowed") else null
            canAddToProfile = json.optBoolean("can_add_to_profile")
            isDebugAvailable = json.optBoolean("is_debug_available")
            isPayFormForbidden = json.optBoolean("is_pay_form_forbidden")
        }

        override fun newArray(size: Int): Array<WebApiApplication?> = arrayOfNulls(size)
    }
}
