/*
 * Holds a required list of images and an optional style. They are written to a Parcel as a
 * size-prefixed list, with each element stored through writeParcelable, followed by a marked
 * style. CREATOR reads the size, collects that many elements through ParcelableListReader, then
 * reads the style.
 */
package app.teltarex

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.base.dto.BaseImageDto
import explorewidgetstyles.TeltaRexIconStyleDto
import parcelables.ParcelableListReader
import parcellists.ParcelListWriter
import com.google.gson.annotations.SerializedName

data class TeltaRexBaseIconDto(
    @SerializedName("items") val items: List<BaseImageDto>,
    @SerializedName("style") val style: TeltaRexIconStyleDto? = null
) : Parcelable {
    /**
     * items is non-null, so unlike the optional lists elsewhere no presence marker precedes the
     * size.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // the helper writes the list size and hands back the elements to write
        val iterator = ParcelListWriter.writeSizeAndIterate(dest, items)
        while (iterator.hasNext()) {
            // writeParcelable stores each element together with its class name, which is why the
            // reader passes a Class to its helper instead of BaseImageDto.CREATOR.
            dest.writeParcelable(iterator.next() as Parcelable, flags)
        }
        if (style == null) { dest.writeInt(0) } else { dest.writeInt(1); style.writeToParcel(dest, flags) }
    }
    override fun describeContents(): Int = 0
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<TeltaRexBaseIconDto> = object : Parcelable.Creator<TeltaRexBaseIconDto> {
            override fun createFromParcel(parcel: Parcel): TeltaRexBaseIconDto = TeltaRexBaseIconDto(
                items = run {
                    // A size of 0 skips the loop and yields an empty list. The loop stops only
                    // when the returned index reaches size.
                    val size = parcel.readInt()
                    val list = ArrayList<BaseImageDto>(size)
                    // each call reads one element into the list and returns the next index
                    var index = 0
                    while (index != size) { index = ParcelableListReader.readNext(TeltaRexBaseIconDto::class.java, parcel, list, index) }
                    list
                },
                style = if (parcel.readInt() == 0) { null } else { TeltaRexIconStyleDto.CREATOR.createFromParcel(parcel) }
            )
            override fun newArray(size: Int): Array<TeltaRexBaseIconDto?> = arrayOfNulls(size)
        }
    }
}
