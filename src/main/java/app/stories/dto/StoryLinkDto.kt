/*
 * Carries a story link's text, URL and optional URL target, and parcels the three strings in that
 * order, which StoryLinkCreator reads back in the same order.
 */
package app.stories.dto

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * Info about story link
 *
 * @param text - link text
 * @param url - link URL
 * @param linkUrlTarget - link url target
 */
data class StoryLinkDto(
    @SerializedName("text")
    private val text: String,
    @SerializedName("url")
    private val url: String,
    @SerializedName("link_url_target")
    private val linkUrlTarget: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeString(url)
        out.writeString(linkUrlTarget)
    }

    override fun toString(): String =
        "StoriesStoryLinkDto(text=$text, url=$url, linkUrlTarget=$linkUrlTarget)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoryLinkDto> = StoryLinkCreator()
    }

    class StoryLinkCreator : Parcelable.Creator<StoryLinkDto> {
        /**
         * Text and URL are asserted non-null with !!, so a parcel holding null for either one
         * throws NullPointerException; only the target may come back null.
         */
        override fun createFromParcel(parcel: Parcel) = StoryLinkDto(
            text = parcel.readString()!!,
            url = parcel.readString()!!,
            linkUrlTarget = parcel.readString()
        )

        override fun newArray(size: Int): Array<StoryLinkDto?> = arrayOfNulls(size)
    }
}
