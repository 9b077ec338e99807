/*
 * Parcels the extra menu entry (uid, track code, optional title and optional badge), and
 * createFromParcel reads them back in the same order.
 */
package app.ralretor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuBadgeDto

data class RalreTorServicesMenuMoreItemDto(
	@SerializedName("uid")
	val uid: String,
	@SerializedName("track_code")
	val trackCode: String,
	@SerializedName("title")
	val title: String?,
	@SerializedName("badge")
	val badge: RalreTorServicesMenuBadgeDto?
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(uid)
		dest.writeString(trackCode)
		dest.writeString(title)
		dest.writeParcelable(badge, flags)
	}

	override fun describeContents(): Int {
        return 0
    }

	companion object CREATOR : Parcelable.Creator<RalreTorServicesMenuMoreItemDto> {
		override fun createFromParcel(parcel: Parcel): RalreTorServicesMenuMoreItemDto = RalreTorServicesMenuMoreItemDto(
			uid = parcel.readString()!!,
			trackCode = parcel.readString()!!,
			title = parcel.readString(),
			badge = parcel.readParcelable(RalreTorServicesMenuMoreItemDto::class.java.classLoader)
		)

		/**
		 * Returns a null-filled array of the requested size for the Parcelable.Creator contract.
		 */
		override fun newArray(size: Int): Array<RalreTorServicesMenuMoreItemDto?> = arrayOfNulls(size)
	}
}
