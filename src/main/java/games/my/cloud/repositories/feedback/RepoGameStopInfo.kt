/*
 * Holds session-stop results in non-null fields and lets them pass through Android Parcels, using
 * a hand-written writeToParcel and a Creator that reads the fields back in the same order.
 */
package games.my.cloud.repositories.feedback

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

/**
 * Результат от сообщения на сервер о закрытии сессии
 */
@Keep
data class RepoGameStopInfo(
        val sessionId: String,
        val ping: Int,
        val decodeTime: Long,
        val lostFrames: Double,
        val avgNetworkBitrate: Double,
        val wifi: Boolean,
        val gamepadPresence: Boolean,
        val maxMonitorResolution: String,
        val videoAdapterName: String,
        val duration: Long
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * A Parcel carries no field names, so this order must match createFromParcel exactly. Booleans
     * are written as the ints 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeString(sessionId)
        writeInt(ping)
        writeLong(decodeTime)
        writeDouble(lostFrames)
        writeDouble(avgNetworkBitrate)
        writeInt(if (wifi) 1 else 0)
        writeInt(if (gamepadPresence) 1 else 0)
        writeString(maxMonitorResolution)
        writeString(videoAdapterName)
        writeLong(duration)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RepoGameStopInfo> = ParcelCreator()
    }
    class ParcelCreator : Parcelable.Creator<RepoGameStopInfo> {
        /**
         * Reads the values back in write order, and any nonzero int becomes true. The !! makes a
         * null string in the parcel throw NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            RepoGameStopInfo(
                    readString()!!,
                    readInt(),
                    readLong(),
                    readDouble(),
                    readDouble(),
                    readInt() != 0,
                    readInt() != 0,
                    readString()!!,
                    readString()!!,
                    readLong()
            )
        }
        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int) = arrayOfNulls<RepoGameStopInfo>(size)
    }
}
