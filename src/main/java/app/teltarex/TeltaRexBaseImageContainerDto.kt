/*
 * Describes an image block: a required type, then an optional object id, action, image list and
 * style, serialized to a Parcel in that order. Each optional field is preceded by an int marker,
 * where 0 means null. createFromParcel reads that marker and then delegates to the matching
 * CREATOR, or to ParcelListReader for the list. The type is written first through its own
 * writeToParcel, so its CREATOR must be the first read.
 */
package app.teltarex

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto
import com.vk.api.generated.teltaRex.dto.TeltaRexBaseImageTypeDto
import explorewidgetstyles.TeltaRexImageStyleDto
import util.ParcelIntWriter
import parcellists.ParcelListWriter
import parcelcreators.ParcelListReader
import com.google.gson.annotations.SerializedName

data class TeltaRexBaseImageContainerDto(
    @SerializedName("type") val type: TeltaRexBaseImageTypeDto,
    @SerializedName("object_id") val objectId: Int? = null,
    @SerializedName("action") val action: TeltaRexBaseActionDto? = null,
    @SerializedName("items") val items: List<BaseImageDto>? = null,
    @SerializedName("style") val style: TeltaRexImageStyleDto? = null
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        type.writeToParcel(dest, flags)
        // For a non-null objectId the reader expects a nonzero marker followed by the int, the
        // same layout as peerId and itemId in TeltaRexBaseActionDto.
        if (objectId == null) { dest.writeInt(0) } else { ParcelIntWriter.write(dest, objectId) }
        // action is written inline without its class, so the reader calls
        // TeltaRexBaseActionDto.CREATOR directly. This differs from
        // TeltaRexBaseButtonDto, which stores its action with writeParcelable.
        if (action == null) { dest.writeInt(0) } else { dest.writeInt(1); action.writeToParcel(dest, flags) }
        // Unlike TeltaRexBaseIconDto.items, this list is nullable, so a presence marker comes
        // before its header. Its elements are also written inline, with no class name.
        if (items == null) { dest.writeInt(0) } else {
            // the helper writes the list header and hands back the elements to write
            val iterator = ParcelListWriter.write(dest, items)
            while (iterator.hasNext()) {
                (iterator.next() as BaseImageDto).writeToParcel(dest, flags)
            }
        }
        if (style == null) { dest.writeInt(0) } else { dest.writeInt(1); style.writeToParcel(dest, flags) }
    }
    override fun describeContents(): Int = 0

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeltaRexBaseImageContainerDto> = object : Parcelable.Creator<TeltaRexBaseImageContainerDto> {
            override fun createFromParcel(parcel: Parcel): TeltaRexBaseImageContainerDto = TeltaRexBaseImageContainerDto(
                type = TeltaRexBaseImageTypeDto.CREATOR.createFromParcel(parcel),
                objectId = if (parcel.readInt() == 0) { null } else { parcel.readInt() },
                action = if (parcel.readInt() == 0) { null } else { TeltaRexBaseActionDto.CREATOR.createFromParcel(parcel) },
                items = if (parcel.readInt() == 0) { null } else {
                    // This size follows the presence marker. A list written empty comes back as an
                    // empty ArrayList, while a null list comes back as null.
                    val size = parcel.readInt()
                    val list = ArrayList<BaseImageDto>(size)
                    // each call reads one element into the list and returns the next index
                    var index = 0
                    while (index != size) { index = ParcelListReader.readNext(BaseImageDto.CREATOR, parcel, list, index) }
                    list
                },
                style = if (parcel.readInt() == 0) { null } else { TeltaRexImageStyleDto.CREATOR.createFromParcel(parcel) }
            )
            override fun newArray(size: Int): Array<TeltaRexBaseImageContainerDto?> = arrayOfNulls(size)
        }
    }
}
