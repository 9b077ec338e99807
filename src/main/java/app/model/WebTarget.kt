/*
 * Makes a target's profile data Parcelable by hand: writeToParcel writes the five fields in
 * declaration order, the Parcel constructor reads them back in that same order, and CREATOR
 * rebuilds instances for the platform.
 */
package app.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Данные цели
 * [id] - идентификатор
 * [firstName] - имя
 * [lastName] - фамилия
 * [photoUrl] - адрес фото
 * [sex] - пол
 */
data class WebTarget(
    val id: Long, val firstName: String,
    val lastName: String,
    val photoUrl: String,
    val sex: Int
) : Parcelable {
    /**
     * Null strings read back as empty strings, so the non-null fields stay valid.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeLong(id)
            writeString(firstName)
            writeString(lastName)
            writeString(photoUrl)
            writeInt(sex)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WebTarget> {
        override fun createFromParcel(parcel: Parcel): WebTarget {
            return WebTarget(parcel)
        }

        override fun newArray(size: Int): Array<WebTarget?> {
            return arrayOfNulls(size)
        }
    }
}
