/*
 * Carries an ad's network, campaign and store ids with an optional timestamp, nonce, sign and
 * fidelity list. Gson fills it from JSON by the serialized names, and it travels between Android
 * components as a Parcelable. writeToParcel and CREATOR.createFromParcel must walk the fields in
 * the same order, with the same presence flags and the same fidelity count, or every later read
 * shifts. Fidelity entries use AdsSkadFidelityDto's own writer and creator, so their layout sits
 * inline inside this one.
 */
package ads.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdsSkadDto(
    @SerializedName("version")
    private val version: String,

    @SerializedName("adNetworkId")
    private val adNetworkId: String,

    @SerializedName("campaignId")
    private val campaignId: Int,

    @SerializedName("appStoreId")
    private val appStoreId: Int,

    @SerializedName("sourceAppStoreId")
    private val sourceAppStoreId: Int,

    @SerializedName("timestamp")
    private val timestamp: Int?,

    @SerializedName("nonce")
    private val nonce: String?,

    @SerializedName("sign")
    private val sign: String?,

    @SerializedName("fidelities")
    private val fidelities: List<AdsSkadFidelityDto>?,
) : Parcelable {
    /**
     * No file descriptors or other special objects are written, so no content flags are reported.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            // The two required strings go first. createFromParcel asserts they are non-null with
            // !!, so a null here makes the read throw.
            writeString(version)
            writeString(adNetworkId)
            writeInt(campaignId)
            writeInt(appStoreId)
            writeInt(sourceAppStoreId)
            // Nullable values are preceded by a presence flag.
            if (timestamp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(timestamp)
            }
            // nonce and sign need no presence flag because writeString records null itself and
            // readString returns it.
            writeString(nonce)
            writeString(sign)
            // Example: two fidelities write 1, then 2, then each entry's four fields in turn. A
            // null list writes only 0.
            if (fidelities == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(fidelities.size)
                fidelities.forEach { it.writeToParcel(this, flags) }
            }
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdsSkadDto> {
            override fun newArray(size: Int): Array<AdsSkadDto?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): AdsSkadDto =
                with(source) {
                    // Named arguments are evaluated in the order written, and that order keeps
                    // each read aligned with the matching write.
                    AdsSkadDto(
                        version = readString()!!,
                        adNetworkId = readString()!!,
                        campaignId = readInt(),
                        appStoreId = readInt(),
                        sourceAppStoreId = readInt(),
                        timestamp = if (readInt() == 0) null else readInt(),
                        nonce = readString(),
                        sign = readString(),
                        fidelities = if (readInt() == 0) {
                            null
                        } else {
                            // The count written by writeToParcel sets how many entries are read.
                            // Each entry consumes its own fields from the current parcel position.
                            val size = readInt()
                            ArrayList<AdsSkadFidelityDto>(size).apply {
                                repeat(size) { add(AdsSkadFidelityDto.CREATOR.createFromParcel(source)) }
                            }
                        },
                    )
                }
        }
    }
}
