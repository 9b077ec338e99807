/*
 * Bundles an app, its leaderboard rows and the user's own result, and carries them across Android
 * Parcels. The Creator reads the app, then the list, then the Int in the same order writeToParcel
 * writes them, loading each type with its own class loader.
 */
package com.vk.superapp.api.dto.app

import android.os.Parcel
import android.os.Parcelable

class WebLeaderboardData constructor(
    val apiApplication: WebApiApplication,
    val leaderboard: ArrayList<WebGameLeaderboard>,
    val userResult: Int
) : Parcelable {

    companion object {
        @JvmField val CREATOR = Creator()
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?) =
        other === this || (other is WebLeaderboardData && this.apiApplication == other.apiApplication && this.leaderboard == other.leaderboard && this.userResult == other.userResult)

    /**
     * The app enters the hash through its id converted to Int, not through its own hashCode.
     */
    override fun hashCode() =
        (this.apiApplication.id.toInt() * 31 + leaderboard.hashCode()) * 31 + userResult.hashCode()

    override fun toString(): String =
        ("WebLeaderboardData(apiApplication=" + apiApplication + ", leaderboard=" + leaderboard + ", userResult=") + userResult + ')'

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(apiApplication, flags)
        dest.writeList(leaderboard)
        dest.writeInt(this.userResult)
    }

    class Creator : Parcelable.Creator<WebLeaderboardData> {
        /**
         * readArrayList returns an untyped list, so the cast assumes the parcel holds only
         * leaderboard entries. The !! throws if no app was written.
         */
        override fun createFromParcel(source: Parcel) = WebLeaderboardData(
            source.readParcelable<WebApiApplication>(
                WebApiApplication::class.java.classLoader
            )!!, source.readArrayList(WebGameLeaderboard::class.java.classLoader) as ArrayList<WebGameLeaderboard>, source.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<WebLeaderboardData>(size)
    }
}
