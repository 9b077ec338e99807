/*
 * Parcels a services menu entry with an icon, an action and an optional badge, and rebuilds it by
 * reading the seven fields in the write order. Strings go through writeString. Nested objects go
 * through writeParcelable, which records the class name so that readParcelable can resolve it with
 * this class's loader.
 */
package app.ralretor

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.superApp.dto.SuperAppUniversalWidgetActionDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuBadgeDto
import com.vk.api.generated.ralreTor.dto.RalreTorServicesMenuItemIconDto

data class RalreTorServicesMenuItemDto(
	@SerializedName("uid")
	val uid: String,
	@SerializedName("title")
	val title: String,
	@SerializedName("icon")
	val icon: RalreTorServicesMenuItemIconDto,
	@SerializedName("action")
	val action: SuperAppUniversalWidgetActionDto,
	@SerializedName("track_code")
	val trackCode: String,
	@SerializedName("name")
	val name: String?,
	@SerializedName("badge")
	val badge: RalreTorServicesMenuBadgeDto?
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(uid)
		dest.writeString(title)
		dest.writeParcelable(icon, flags)
		dest.writeParcelable(action, flags)
		dest.writeString(trackCode)
		dest.writeString(name)
		// writeParcelable accepts null for a missing badge, and readParcelable then returns null,
		// so no marker is needed.
		dest.writeParcelable(badge, flags)
	}

	override fun describeContents(): Int {
        return 0
    }

	companion object CREATOR : Parcelable.Creator<RalreTorServicesMenuItemDto> {
		override fun createFromParcel(parcel: Parcel): RalreTorServicesMenuItemDto = RalreTorServicesMenuItemDto(
			uid = parcel.readString()!!,
			title = parcel.readString()!!,
			icon = parcel.readParcelable<RalreTorServicesMenuItemIconDto>(RalreTorServicesMenuItemDto::class.java.classLoader)!!,
			action = parcel.readParcelable<SuperAppUniversalWidgetActionDto>(RalreTorServicesMenuItemDto::class.java.classLoader)!!,
			trackCode = parcel.readString()!!,
			name = parcel.readString(),
			badge = parcel.readParcelable(RalreTorServicesMenuItemDto::class.java.classLoader)
		)

		override fun newArray(size: Int): Array<RalreTorServicesMenuItemDto?> = arrayOfNulls(size)
	}
}
