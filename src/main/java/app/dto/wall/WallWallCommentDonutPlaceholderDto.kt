/*
 * Carries the message text and action button of a comment's donut placeholder. It is read from
 * JSON through the Gson key names and passed between Android components as a Parcelable.
 * writeToParcel and CREATOR must use the same field order: text first, then button.
 */
package app.dto.wall

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.cover.DonutButton

data class WallWallCommentDonutPlaceholderDto(
    /**
     * Placeholder message
     */
    @SerializedName("text")
    val text: String,
    /**
     * Action button
     */
    @SerializedName("button")
    val button: DonutButton
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
        out.writeParcelable(button, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WallWallCommentDonutPlaceholderDto> =
            object : Parcelable.Creator<WallWallCommentDonutPlaceholderDto> {
                override fun createFromParcel(parcel: Parcel): WallWallCommentDonutPlaceholderDto {
                    // Both fields are non-null, so a null string or button read back throws
                    // through !!.
                    val text = parcel.readString()!!
                    val button = parcel.readParcelable<DonutButton>(
                        WallWallCommentDonutPlaceholderDto::class.java.classLoader
                    )!!
                    return WallWallCommentDonutPlaceholderDto(text, button)
                }

                // Returns an array of size empty slots for the platform to fill.
                override fun newArray(size: Int): Array<WallWallCommentDonutPlaceholderDto?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
