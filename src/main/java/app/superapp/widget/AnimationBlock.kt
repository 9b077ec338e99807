/*
 * Holds an animation URL and an optional repeat count, filled by Gson and carried through a
 * Parcel. writeToParcel and CREATOR must use the same order: first the URL string, then a presence
 * flag, then the count when it exists.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AnimationBlock(
    @SerializedName("url")
    val url: String,
    @SerializedName("repeat_count")
    val repeatCount: Int? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String = "SuperAppUniversalWidgetAnimationBlockDto(url=$url, repeatCount=$repeatCount)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(url)
            // A null count is written as a single 0, while a count of 3 becomes the ints 1 then 3.
            // This lets the reader tell an absent count from a real zero.
            when (repeatCount) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    writeInt(repeatCount)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimationBlock> = object : Parcelable.Creator<AnimationBlock> {
            override fun createFromParcel(parcel: Parcel): AnimationBlock = AnimationBlock(
                url = parcel.readString()!!,
                repeatCount = when (parcel.readInt()) {
                    0 -> null
                    else -> parcel.readInt()
                }
            )

            override fun newArray(size: Int): Array<AnimationBlock?> = arrayOfNulls(size)
        }
    }
}
