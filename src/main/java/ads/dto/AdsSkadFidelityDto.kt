/*
 * Holds one fidelity entry, an integer level plus nonce, timestamp and signature strings, for Gson
 * and Parcel transport. AdsSkadDto writes and reads these entries inline within its fidelity list.
 */
package ads.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdsSkadFidelityDto(
    @SerializedName("fidelity")
    private val fidelity: Int,

    @SerializedName("nonce")
    private val nonce: String,

    @SerializedName("timestamp")
    private val timestamp: String,

    @SerializedName("signature")
    private val signature: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            // Field order here must mirror createFromParcel, because AdsSkadDto reads these
            // entries back-to-back from one parcel with nothing between them.
            writeInt(fidelity)
            writeString(nonce)
            writeString(timestamp)
            writeString(signature)
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsSkadFidelityDto> {
            override fun newArray(size: Int): Array<AdsSkadFidelityDto?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): AdsSkadFidelityDto =
                with(source) {
                    // All three strings are required, so a null read throws rather than building a
                    // partial entry.
                    AdsSkadFidelityDto(
                        fidelity = readInt(),
                        nonce = readString()!!,
                        timestamp = readString()!!,
                        signature = readString()!!,
                    )
                }
        }
    }
}
