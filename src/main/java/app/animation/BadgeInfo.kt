/*
 * Holds a badge's state and writes it to and reads it from an Android Parcel by hand.
 * writeToParcel and CREATOR handle the same six fields in the same order, with each Boolean stored
 * as a single byte of 1 or 0.
 */
package app.animation

import android.os.Parcel
import android.os.Parcelable

data class BadgeInfo(
    val promo: String = "",
    val isNew: Boolean = false,
    val hasDot: Boolean = false,
    val counter: Int = 0,
    val isFavorite: Boolean = false,
    val isAvailableInMessenger: Boolean = false
): Parcelable {

    /**
     * This field order is the wire format, so a new field must go in the same position in
     * createFromParcel or every later read shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(promo)
        writeByte((if (isNew) 1 else 0).toByte())
        writeByte((if (hasDot) 1 else 0).toByte())
        writeInt(counter)
        writeByte((if (isFavorite) 1 else 0).toByte())
        writeByte((if (isAvailableInMessenger) 1 else 0).toByte())
    }

    override fun describeContents(): Int = 0

    companion object {

        /**
         * Equal to BadgeInfo(), because every argument matches the constructor defaults.
         */
        val EMPTY = BadgeInfo(promo = "", isNew = false, hasDot = false, counter = 0, isFavorite = false, isAvailableInMessenger = false)

        @JvmField
        val CREATOR: Parcelable.Creator<BadgeInfo> = object : Parcelable.Creator<BadgeInfo> {
            override fun createFromParcel(parcel: Parcel): BadgeInfo = BadgeInfo(
                promo = parcel.readString().orEmpty(),
                isNew = parcel.readByte().toInt() != 0,
                hasDot = parcel.readByte().toInt() != 0,
                counter = parcel.readInt(),
                isFavorite = parcel.readByte().toInt() != 0,
                isAvailableInMessenger = parcel.readByte().toInt() != 0
            )

            override fun newArray(size: Int): Array<BadgeInfo?> = arrayOfNulls(size)
        }
    }
}
