package com.vk.superapp.api.dto.app

import appprofile.AppProfile
import parcelutil.JsonResultFactory
import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class WebGameLeaderboard(
    val userProfile: AppProfile?, val userId: UserId, val intValue: Int, val place: Int, val isPoints: Boolean
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Order is profile, user id, value, place, points flag, matching the creator's reads.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // userProfile may be null. writeParcelable records the null, and readParcelable then
        // returns null.
        parcel.writeParcelable(userProfile, flags)
        // The user id is always written with flags 0, ignoring the caller's flags.
        parcel.writeParcelable(userId, 0)
        parcel.writeInt(intValue)
        parcel.writeInt(place)
        // Written as 1 or 0. On reading, any non-zero byte counts as points.
        parcel.writeByte(if (isPoints) 1 else 0)
    }

    class WebGameLeaderboardCreator : Parcelable.Creator<WebGameLeaderboard> {
        override fun createFromParcel(parcel: Parcel) = WebGameLeaderboard(
            parcel.readParcelable(AppProfile::class.java.classLoader),
            JsonResultFactory.readFromParcel(UserId::class.java, parcel),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readByte() != 0.toByte()
        )

        override fun newArray(size: Int): Array<WebGameLeaderboard?> = arrayOfNulls(size)

    }

    companion object {
        @JvmField
        val CREATOR = WebGameLeaderboardCreator()
    }

}
