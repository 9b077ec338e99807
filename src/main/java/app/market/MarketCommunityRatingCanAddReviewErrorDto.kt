/*
 * Holds an error's code, title and description from JSON and parcels them as an int followed by
 * two strings; the creator reads them back in that same order and requires both strings to be
 * non-null.
 */
package app.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MarketCommunityRatingCanAddReviewErrorDto(
    @SerializedName("code")
    private val code: Int,
    @SerializedName("title")
    private val title: String,
    @SerializedName("description")
    private val description: String,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(code)
        writeString(title)
        writeString(description)
    }

    class Creator : Parcelable.Creator<MarketCommunityRatingCanAddReviewErrorDto> {
        /**
         * The reads run in the order the arguments are listed, mirroring writeToParcel; swapping
         * the two readString calls would put the title into description.
         */
        override fun createFromParcel(source: android.os.Parcel) = with(source) {
            MarketCommunityRatingCanAddReviewErrorDto(
                readInt(), readString()!!, readString()!!
            )
        }

        override fun newArray(size: Int): Array<MarketCommunityRatingCanAddReviewErrorDto?> = arrayOfNulls(size)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<MarketCommunityRatingCanAddReviewErrorDto> = Creator()
    }
}
