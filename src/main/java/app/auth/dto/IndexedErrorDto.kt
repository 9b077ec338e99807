/*
 * Pairs a position index with an optional error description, both read from JSON keys by Gson.
 * Between components it travels as a Parcel holding an int followed by a string.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IndexedErrorDto(
    @SerializedName("index")
    val index: Int,

    @SerializedName("description")
    val description: String?
) : Parcelable {
    override fun toString() =
        "AuthIndexedErrorDto(index=$index, description=$description)"

    override fun describeContents() =
        0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(index)
        writeString(description)
    }

    class Creator : Parcelable.Creator<IndexedErrorDto> {
        /**
         * Reads in the same order that writeToParcel wrote. A null description survives the round
         * trip, because readString returns null for a string that was written as null.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            IndexedErrorDto(
                index = readInt(),
                description = readString()
            )
        }

        override fun newArray(size: Int): Array<IndexedErrorDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IndexedErrorDto> = Creator()
    }
}
