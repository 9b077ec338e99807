/*
 * Holds the description of the timeline preview thumbnails from JSON and serialises it to and from
 * an Android Parcel. Every nullable scalar is written as a marker int, followed by the value when
 * present. links relies on the Parcel's own list encoding. writeToParcel and createFromParcel walk
 * the eight fields in constructor order, so adding or moving a field means changing both methods
 * the same way.
 */
package app.video.dto

import parcelutil.BooleanParcelWriter
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import util.ParcelIntWriter

data class VideoTimelineThumbsDto(
    @SerializedName("count_per_image") val countPerImage: Int? = null,
    @SerializedName("count_per_row") val countPerRow: Int? = null,
    @SerializedName("count_total") val countTotal: Int? = null,
    @SerializedName("frame_height") val frameHeight: Int? = null,
    @SerializedName("frame_width") val frameWidth: Float? = null,
    @SerializedName("links") val links: List<String>? = null,
    @SerializedName("is_uv") val isUv: Boolean? = null,
    @SerializedName("frequency") val frequency: Int? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            // Each of the five Int fields follows this pattern: a lone 0 for null, otherwise the
            // helper's output. The reader takes that output as a nonzero marker followed by
            // readInt.
            if (countPerImage == null) {
                it.writeInt(0)
            } else {
                ParcelIntWriter.write(it, countPerImage)
            }
            if (countPerRow == null) {
                it.writeInt(0)
            } else {
                ParcelIntWriter.write(it, countPerRow)
            }
            if (countTotal == null) {
                it.writeInt(0)
            } else {
                ParcelIntWriter.write(it, countTotal)
            }
            if (frameHeight == null) {
                it.writeInt(0)
            } else {
                ParcelIntWriter.write(it, frameHeight)
            }
            if (frameWidth == null) {
                it.writeInt(0)
            } else {
                // Float has no helper here, so the marker 1 and the value are written inline. For
                // frameWidth = 1.5f the parcel gets 1 and then 1.5f, while null gives only 0.
                it.writeInt(1)
                it.writeFloat(frameWidth)
            }
            // A null list comes back as null through createStringArrayList, and an empty list
            // comes back empty.
            it.writeStringList(links)
            // isUv follows links, so it is read only after the whole string list has been
            // consumed.
            if (isUv == null) {
                it.writeInt(0)
            } else {
                BooleanParcelWriter.writeBoolean(it, isUv)
            }
            if (frequency == null) {
                it.writeInt(0)
            } else {
                ParcelIntWriter.write(it, frequency)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoTimelineThumbsDto> {
        override fun createFromParcel(source: Parcel): VideoTimelineThumbsDto {
            return VideoTimelineThumbsDto(
                countPerImage = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                countPerRow = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                countTotal = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                frameHeight = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                frameWidth = if (source.readInt() == 0) {
                    null
                } else {
                    // Reached for any nonzero marker.
                    source.readFloat()
                },
                links = source.createStringArrayList(),
                isUv = if (source.readInt() == 0) {
                    null
                } else {
                    // The stored int decodes as true when nonzero and false when 0.
                    source.readInt() != 0
                },
                frequency = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
            )
        }

        override fun newArray(size: Int): Array<VideoTimelineThumbsDto?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
