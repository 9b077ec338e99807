/*
 * Carries a list of AppDto tokens, read from the JSON key "tokens" by Gson, and moves them through
 * an Android Parcel. writeToParcel and Creator.createFromParcel must mirror each other: the reader
 * takes the leading count first, then calls AppDto.CREATOR that many times.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GetSilentTokensResponseDto(
    @SerializedName("tokens")
    val tokens: List<AppDto>
) : Parcelable {
    override fun describeContents() =
        0

    // Writes the list size followed by each element
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(tokens.size)
        for (token in tokens) {
            token.writeToParcel(parcel, flags)
        }
    }

    override fun toString() =
        "AuthGetSilentTokensResponseDto(tokens=$tokens)"

    class Creator : Parcelable.Creator<GetSilentTokensResponseDto> {
        /**
         * An empty list round-trips as a single zero count and yields an empty ArrayList. A count
         * of 3 makes exactly three AppDto reads follow.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            val size = readInt()
            val tokens = ArrayList<AppDto>(size)
            for (i in 0 until size) {
                tokens.add(AppDto.CREATOR.createFromParcel(this))
            }
            GetSilentTokensResponseDto(tokens)
        }

        override fun newArray(size: Int): Array<GetSilentTokensResponseDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSilentTokensResponseDto> = Creator()
    }
}
