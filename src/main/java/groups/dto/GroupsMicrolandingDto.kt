/*
 * Carries a group's microlanding flags plus an optional admin button, parsed from JSON by Gson and
 * passed between Android components as a Parcel. The four booleans are written as ints in a fixed
 * order. A presence flag follows and, when the button exists, its own parcel data;
 * createFromParcel reads in that exact order.
 */
package groups.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.garritor.GarritorPageAdminButtonDto

data class GroupsMicrolandingDto(
    @SerializedName("is_enabled")
    val isEnabled: Boolean,
    @SerializedName("exists")
    val exists: Boolean,
    @SerializedName("new_badge_exists")
    val newBadgeExists: Boolean,
    @SerializedName("promo_banner_exists")
    val promoBannerExists: Boolean,
    @SerializedName("profile_page_admin_button")
    val profilePageAdminButton: GarritorPageAdminButtonDto? = null
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        // Each boolean takes one int slot, with true written as 1 and false as 0.
        writeInt(if (isEnabled) 1 else 0)
        writeInt(if (exists) 1 else 0)
        writeInt(if (newBadgeExists) 1 else 0)
        writeInt(if (promoBannerExists) 1 else 0)
        if (profilePageAdminButton == null) {
            writeInt(0)
        } else {
            writeInt(1)
            profilePageAdminButton.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GroupsMicrolandingDto> {
        override fun createFromParcel(source: Parcel): GroupsMicrolandingDto = with(source) {
            GroupsMicrolandingDto(
                isEnabled = readInt() != 0,
                exists = readInt() != 0,
                newBadgeExists = readInt() != 0,
                promoBannerExists = readInt() != 0,
                profilePageAdminButton = if (readInt() == 0) null else GarritorPageAdminButtonDto.CREATOR.createFromParcel(
                    source
                )
            )
        }

        override fun newArray(size: Int): Array<GroupsMicrolandingDto?> {
            return arrayOfNulls(size)
        }
    }
}
