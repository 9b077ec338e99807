/*
 * Holds an optional source id and optional header text for a newsfeed item title, filled by Gson
 * and parcelled with sourceId first and the text second.
 */
package newsfeed.itemheader.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class NewsfeedItemHeaderTitleDto(
    @field:SerializedName("source_id") private val sourceId: UserId? = null,
    @field:SerializedName("text") private val text: NewsfeedItemHeaderTextDto? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun toString(): String =
        "NewsfeedNewsfeedItemHeaderTitleDto(sourceId=$sourceId, text=$text)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeParcelable stores the value's class name with it, or a null marker, which is why
        // the reader has to supply a class loader; text instead uses a flag and its own writer.
        out.writeParcelable(sourceId, flags)
        if (text != null) {
            out.writeInt(1)
            text.writeToParcel(out, flags)
        } else {
            out.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NewsfeedItemHeaderTitleDto> {
            override fun createFromParcel(parcel: Parcel): NewsfeedItemHeaderTitleDto =
                NewsfeedItemHeaderTitleDto(
                    sourceId = parcel.readParcelable(NewsfeedItemHeaderTitleDto::class.java.classLoader),
                    text = if (parcel.readInt() == 0) null else NewsfeedItemHeaderTextDto.CREATOR.createFromParcel(parcel)
                )

            override fun newArray(size: Int): Array<NewsfeedItemHeaderTitleDto?> = arrayOfNulls(size)
        }
    }
}
