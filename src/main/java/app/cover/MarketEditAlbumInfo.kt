/*
 * Holds the optional owner id and album id of a market album edit action, and writes them to a
 * Parcel and reads them back in the same order.
 */
package app.cover

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId
import superapp.util.AppUtils

data class MarketEditAlbumInfo(
    @SerializedName(value = "owner_id")
    private val ownerId: UserId? = null,
    @SerializedName(value = "album_id")
    private val albumId: Int? = null
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(ownerId, flags)
        // A null albumId is written as a single 0. The creator treats a leading 0 as null and
        // otherwise reads the next int as the album id.
        if(albumId == null) out.writeInt(0) else AppUtils.writeNullableInt(out, albumId)
    }

    override fun describeContents() = 0

    class MarketEditAlbumInfoCreator : Parcelable.Creator<MarketEditAlbumInfo> {
        override fun createFromParcel(i: Parcel) = MarketEditAlbumInfo(
            i.readParcelable(MarketEditAlbumInfo::class.java.classLoader),
            if(i.readInt() == 0) null else i.readInt()
        )
        override fun newArray(size: Int): Array<MarketEditAlbumInfo?> = arrayOfNulls(size)
    }

    override fun toString() = "BaseLinkButtonActionMarketEditAlbumInfoDto(ownerId=$ownerId, albumId=$albumId)"
    companion object { @JvmField val CREATOR: Parcelable.Creator<MarketEditAlbumInfo> = MarketEditAlbumInfoCreator() }
}
