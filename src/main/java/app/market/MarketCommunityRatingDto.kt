/*
 * Holds a community's review rating and parcels it field by field: the count, two booleans as
 * ints, then three nullable parts, each behind an int presence flag (the mark, a nested error DTO
 * and the marks_stat list). The creator reads the same sequence back, so the two methods have to
 * change together.
 */
package app.market

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.apps.dto.AdConfig
import parcellists.ParcelListWriter
import parcelcreators.ParcelListReader

data class MarketCommunityRatingDto(
    @SerializedName("review_cnt")
    private val reviewCnt: Int,
    @SerializedName("can_add_review")
    private val canAddReview: Boolean,
    @SerializedName("is_add_review_show")
    private val isAddReviewShow: Boolean,
    @SerializedName("mark")
    private val mark: Float?,
    @SerializedName("can_add_review_error")
    private val canAddReviewError: MarketCommunityRatingCanAddReviewErrorDto?,
    @SerializedName("marks_stat")
    private val marksStat: List<AdConfig>?,
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        writeInt(reviewCnt)
        // Booleans become 1 or 0; the reader treats any non-zero value as true.
        writeInt(if (canAddReview) 1 else 0)
        writeInt(if (isAddReviewShow) 1 else 0)
        if (mark == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeFloat(mark)
        }
        if (canAddReviewError == null) {
            writeInt(0)
        } else {
            writeInt(1)
            canAddReviewError.writeToParcel(this, flags)
        }
        if (marksStat == null) {
            writeInt(0)
        } else {
            // Writes the presence flag and size, then yields the items to write.
            val iterator = ParcelListWriter.write(this, marksStat)
            while (iterator.hasNext()) {
                (iterator.next() as AdConfig).writeToParcel(this, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<MarketCommunityRatingDto> {
        override fun createFromParcel(source: android.os.Parcel): MarketCommunityRatingDto {
            val reviewCnt = source.readInt()
            val canAddReviewFlag = source.readInt()
            var i = 0
            val canAddReview = canAddReviewFlag != 0
            val isAddReviewShow = source.readInt() != 0
            val hasMark = source.readInt()
            var list: ArrayList<AdConfig>? = null
            // The float is read only after a non-zero flag, matching the write side, which writes
            // no float for a null mark.
            val mark = if (hasMark == 0) null else source.readFloat()
            val error = if (source.readInt() == 0) null else MarketCommunityRatingCanAddReviewErrorDto.CREATOR.createFromParcel(source)
            if (source.readInt() != 0) {
                // A present list that was empty still comes back as an empty, non-null list, since
                // size 0 skips the loop.
                val size = source.readInt()
                list = ArrayList(size)
                // Each readNext call is given the current index, and its return value becomes the
                // new index; the loop ends only when that value equals size.
                while (i != size) {
                    i = ParcelListReader.readNext(AdConfig.CREATOR, source, list, i)
                }
            }
            // list stays null when its presence flag was 0, which keeps null and empty distinct
            // across the parcel.
            return MarketCommunityRatingDto(
                reviewCnt,
                canAddReview,
                isAddReviewShow,
                mark,
                error,
                list
            )
        }

        override fun newArray(size: Int): Array<MarketCommunityRatingDto?> = arrayOfNulls(size)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<MarketCommunityRatingDto> = Creator()
    }
}
