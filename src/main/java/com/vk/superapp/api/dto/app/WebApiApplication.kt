package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable
import org.json.JSONObject

/**
 * A mini app or game of the catalogue, as the API describes it. Holds the members its callers
 * read so far: the app's [id], its [title], the address of its web page ([webViewUrl]), whether it
 * is a game and whether the user keeps it in favourites, read from the API's app object by
 * [CREATOR.parse].
 */
data class WebApiApplication(val id: Long) : Parcelable {

    var title: String = ""

    var webViewUrl: String? = null

    var isGame: Boolean = false

    var isFavorite: Boolean = false

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(title)
        dest.writeString(webViewUrl)
        dest.writeInt(if (isGame) 1 else 0)
        dest.writeInt(if (isFavorite) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<WebApiApplication> {
        override fun createFromParcel(source: Parcel) = WebApiApplication(source.readLong()).apply {
            title = source.readString().orEmpty()
            webViewUrl = source.readString()
            isGame = source.readInt() != 0
            isFavorite = source.readInt() != 0
        }

        fun parse(json: JSONObject) = WebApiApplication(json.getLong("id")).apply {
            title = json.optString("title")
            webViewUrl = json.optString("webview_url").ifEmpty { null }
            isGame = json.optString("type") == "game"
            isFavorite = json.optBoolean("is_favorite")
        }

        override fun newArray(size: Int): Array<WebApiApplication?> = arrayOfNulls(size)
    }
}
