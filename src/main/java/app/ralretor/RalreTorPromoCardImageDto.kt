/*
 * Parcels a light list and an optional dark list of AdCampaign items, then rebuilds them. Each
 * item is written through its own writeToParcel with no class header. For that reason the reader
 * calls AdCampaign.CREATOR directly and must know the type.
 */
package app.ralretor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import superapp.AdCampaign

data class RalreTorPromoCardImageDto(
	@SerializedName("light")
	val light: List<AdCampaign>,
	@SerializedName("dark")
	val dark: List<AdCampaign>?
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// light is non-null, so only its count comes before the items, and an empty list writes
		// just 0.
		dest.writeInt(light.size)
		for (item in light) {
			item.writeToParcel(dest, flags)
		}
		// The optional list is prefixed with 0 (null) or 1 (present)
		if (dark == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(dark.size)
			for (item in dark) {
				item.writeToParcel(dest, flags)
			}
		}
	}

	override fun describeContents(): Int {
        return 0
    }

	companion object CREATOR : Parcelable.Creator<RalreTorPromoCardImageDto> {
		override fun createFromParcel(parcel: Parcel): RalreTorPromoCardImageDto = RalreTorPromoCardImageDto(
			light = run {
				val size = parcel.readInt()
				val list = ArrayList<AdCampaign>(size)
				repeat(size) { list.add(AdCampaign.CREATOR.createFromParcel(parcel)) }
				list
			},
			dark = if (parcel.readInt() == 0) null else {
				val size = parcel.readInt()
				val list = ArrayList<AdCampaign>(size)
				repeat(size) { list.add(AdCampaign.CREATOR.createFromParcel(parcel)) }
				list
			}
		)

		override fun newArray(size: Int): Array<RalreTorPromoCardImageDto?> = arrayOfNulls(size)
	}
}
