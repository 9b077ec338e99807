/*
 * Carries one subtitle track's fields as read from JSON by Gson and moves them across an Android
 * Parcel. writeToParcel and CREATOR.createFromParcel must agree on one field order: isAuto,
 * storageIndex, lang, title, url, then manifestName. Each nullable number is preceded by a
 * presence marker.
 */
package app.video.dto

import parcelutil.BooleanParcelWriter
import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable
import util.ParcelIntWriter

data class VideoSubtitlesDto(
    @SerializedName("storage_index") val storageIndex: Int? = null,
    @SerializedName("lang") val lang: String? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("is_auto") val isAuto: Boolean? = null,
    @SerializedName("manifest_name") val manifestName: String? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    // В hashCode и toString поле isAuto идёт первым, в отличие от конструктора
    override fun hashCode(): Int {
        // Nulls count as 0, so an all-null object hashes to 0. With only storageIndex = 1 the
        // result is 1 after that step, then is multiplied by 31 for each of the four later fields,
        // ending at 31^4 = 923521.
        var result = isAuto?.hashCode() ?: 0
        result = result * 31 + (storageIndex?.hashCode() ?: 0)
        result = result * 31 + (lang?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        result = result * 31 + (url?.hashCode() ?: 0)
        result = result * 31 + (manifestName?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "VideoSubtitlesDto(isAuto=$isAuto, storageIndex=$storageIndex, lang=$lang, title=$title, url=$url, manifestName=$manifestName)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.let {
            // A null is written as a lone int 0. createFromParcel reads that 0 and takes no value,
            // and it treats any nonzero marker as meaning a value follows.
            if (isAuto == null) {
                it.writeInt(0)
            } else {
                BooleanParcelWriter.writeBoolean(it, isAuto)
            }
            if (storageIndex == null) {
                it.writeInt(0)
            } else {
                ParcelIntWriter.write(it, storageIndex)
            }
            // writeString accepts null and readString returns it, so the strings need no marker.
            it.writeString(lang)
            it.writeString(title)
            it.writeString(url)
            it.writeString(manifestName)
        }
    }

    companion object CREATOR : Parcelable.Creator<VideoSubtitlesDto> {
        override fun createFromParcel(source: Parcel): VideoSubtitlesDto {
            // Reads in the same order as writeToParcel, with isAuto first even though it is fifth
            // in the constructor. Any mismatch would shift every later field.
            return VideoSubtitlesDto(
                isAuto = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt() != 0
                },
                storageIndex = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                },
                lang = source.readString(),
                title = source.readString(),
                url = source.readString(),
                manifestName = source.readString(),
            )
        }

        /**
         * Gives the Parcelable machinery an array of the requested size, filled with null.
         */
        override fun newArray(size: Int): Array<VideoSubtitlesDto?> {
            return kotlin.arrayOfNulls(size)
        }
    }
}
