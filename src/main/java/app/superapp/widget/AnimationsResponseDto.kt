/*
 * Holds a list of animation entries and a TTL value, filled by Gson from the SerializedName keys
 * and passed through Android Parcels. writeToParcel writes the item count, then each item, then
 * the TTL. CREATOR reads them back in the same order, so the two must change together.
 */
package app.superapp.widget

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppAnimationDto

data class AnimationsResponseDto(
    /**
     * Список анимаций.
     */
    @SerializedName("items")
    val items: List<SuperAppAnimationDto>,
    /**
     * TTL полученных animation-данных
     */
    @SerializedName("ttl")
    val ttl: Int
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // The count goes first so createFromParcel knows how many items to read; an empty list
        // writes just 0 and then ttl.
        writeInt(items.size)
        items.forEach { it.writeToParcel(out, flags) }
        writeInt(ttl)
    }

    override fun toString() = buildString {
        append("SuperAppGetAnimationsResponseDto")
        append("(")
        append("items=")
        append("$items")
        append(", ")
        append("ttl=")
        append("$ttl")
        append(")")
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AnimationsResponseDto> = object : Parcelable.Creator<AnimationsResponseDto> {
            override fun createFromParcel(parcel: Parcel) = AnimationsResponseDto(
                items = run {
                    // The count read here sets the list capacity and the loop length; items are
                    // parsed inline by SuperAppAnimationDto.CREATOR with no per-item null marker.
                    val size = parcel.readInt()
                    val list = ArrayList<SuperAppAnimationDto>(size)
                    repeat(size) { list.add(SuperAppAnimationDto.CREATOR.createFromParcel(parcel)) }
                    list
                },
                ttl = parcel.readInt()
            )

            override fun newArray(size: Int) = arrayOfNulls<AnimationsResponseDto?>(size)
        }
    }
}
