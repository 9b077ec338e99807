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

    /** Whether the app may start and join calls. */
    var isCallsEnabled: Boolean = false

    var isFavorite: Boolean = false

    var isInstalled: Boolean = false

    @JvmField
    var catalogId: Long = 0

    @JvmField
    var fullscreen: Boolean = false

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
        }

        fun parse(json: JSONObject) = WebApiApplication(json.getLong("id")).apply {
            title = json.optString("title")
            webViewUrl = json.optString("webview_url").ifEmpty { null }
            isGame = json.optString("type") == "game"
            isCallsEnabled = json.optBoolean("are_calls_enabled")
            isFavorite = json.optBoolean("is_favorite")
            isInstalled = json.optBoolean("is_installed")
            owner_id = if (json.has("owner_id")) json.getLong("owner_id") else null
        }

        override fun newArray(size: Int): Array<WebApiApplication?> = arrayOfNulls(size)
    }
}
