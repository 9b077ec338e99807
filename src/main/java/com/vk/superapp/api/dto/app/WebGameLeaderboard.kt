/*
 * Holds one leaderboard row and passes it through a Parcel: an optional profile, the user id, the
 * points, the row id and whether points were given.
 */
package com.vk.superapp.api.dto.app

import profile.AppProfile
import parcelutil.JsonResultFactory
import android.os.Parcel
import android.os.Parcelable
import com.vk.dto.common.id.UserId

data class WebGameLeaderboard(
    val profile: AppProfile?, val uid: UserId, val points: Int, val rowId: Int, val isPointsSpecified: Boolean
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // profile may be null. writeParcelable records the null, and readParcelable then
        // returns null.
        parcel.writeParcelable(profile, flags)
        // The uid is written as a parcelable with no flags and read back by
        // JsonResultFactory.readFromParcel, so both sides must keep it in this second position.
        parcel.writeParcelable(uid, 0)
        parcel.writeInt(points)
        parcel.writeInt(rowId)
        // isPointsSpecified goes out as one byte, and the creator treats any non-zero byte as
        // true.
        parcel.writeByte(if (isPointsSpecified) 1 else 0)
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
