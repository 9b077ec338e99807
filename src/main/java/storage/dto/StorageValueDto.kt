/*
 * Carries one key and value string pair. Gson maps it from JSON, and it crosses Parcels as two
 * strings.
 */
package storage.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StorageValueDto(
    @SerializedName("key")
    private val key: String,

    @SerializedName("value")
    private val value: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) =
        with(parcel) {
            // key is written before value, matching the reads in createFromParcel. Both are
            // required, so a null in the parcel throws on read.
            writeString(key)
            writeString(value)
        }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<StorageValueDto> {
            override fun newArray(size: Int): Array<StorageValueDto?> = arrayOfNulls(size)

            override fun createFromParcel(source: Parcel): StorageValueDto =
                with(source) {
                    StorageValueDto(
                        key = readString()!!,
                        value = readString()!!,
                    )
                }
        }
    }
}
