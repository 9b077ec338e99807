/*
 * Carries a single flag saying whether notifications are allowed, with value equality, printing
 * and Parcel transfer.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppsIsNotificationsAllowedResponseDto(
    @SerializedName("is_allowed") val isAllowed: Boolean
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AppsIsNotificationsAllowedResponseDto) return false

        return isAllowed == other.isAllowed
    }

    override fun hashCode(): Int {
        return isAllowed.hashCode()
    }

    override fun toString(): String {
        return "AppsIsNotificationsAllowedResponseDto(" +
                "isAllowed=$isAllowed" +
                ")"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Stored as an int, 1 for true and 0 for false.
        out.writeInt(if (isAllowed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<AppsIsNotificationsAllowedResponseDto> {
        /**
         * Any nonzero int reads back as true, so a written 1 returns true and a 0 returns false.
         */
        override fun createFromParcel(parcel: Parcel) = AppsIsNotificationsAllowedResponseDto(
            isAllowed = parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<AppsIsNotificationsAllowedResponseDto>(size)
    }
}
