/*
 * Parcels a caption text with a list of image blocks and rebuilds them in the same order: text,
 * item count, then each item.
 */
package app.ralretor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetImageBlockDto

data class RalreTorSectionPosterUserStackDto(
	@SerializedName("text")
	val text: String,
	@SerializedName("items")
	val items: List<SuperAppUniversalWidgetImageBlockDto>
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(text)
		dest.writeInt(items.size)
		for (item in items) {
			// writeParcelable stores the class name before the contents, and the reader resolves
			// that name through this class's loader.
			dest.writeParcelable(item, flags)
		}
	}

	override fun describeContents(): Int {
        return 0
    }

	companion object CREATOR : Parcelable.Creator<RalreTorSectionPosterUserStackDto> {
		override fun createFromParcel(parcel: Parcel): RalreTorSectionPosterUserStackDto = RalreTorSectionPosterUserStackDto(
			text = parcel.readString()!!,
			items = run {
				val size = parcel.readInt()
				val list = ArrayList<SuperAppUniversalWidgetImageBlockDto>(size)
				repeat(size) {
					list.add(parcel.readParcelable<SuperAppUniversalWidgetImageBlockDto>(RalreTorSectionPosterUserStackDto::class.java.classLoader)!!)
				}
				list
			}
		)

		override fun newArray(size: Int): Array<RalreTorSectionPosterUserStackDto?> = arrayOfNulls(size)
	}
}
