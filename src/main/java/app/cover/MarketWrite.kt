/*
 * Holds the peer and the optional message text of a market write action, and passes them through a
 * Parcel.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

data class MarketWrite(
    @SerializedName(value = "peer_id")
    private val peerId: UserId,
    @SerializedName(value = "message")
    private val message: String? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // peerId goes first, and the creator reads it before the message.
        out.writeParcelable(peerId, flags)
        out.writeString(message)
    }

    override fun describeContents() = 0

    class MarketWriteCreator : Parcelable.Creator<MarketWrite> {
        /**
         * peerId is required, so the !! throws NullPointerException if the parcel holds a null
         * UserId; message may come back null.
         */
        override fun createFromParcel(i: Parcel) = MarketWrite(
            i.readParcelable(MarketWrite::class.java.classLoader)!!,
            i.readString()
        )
        override fun newArray(size: Int): Array<MarketWrite?> = arrayOfNulls(size)
    }

    override fun toString() = "BaseLinkButtonActionMarketWriteDto(peerId=$peerId, message=$message)"
    companion object { @JvmField val CREATOR: Parcelable.Creator<MarketWrite> = MarketWriteCreator() }
}
