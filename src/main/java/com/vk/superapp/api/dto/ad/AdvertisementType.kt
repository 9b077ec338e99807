/*
 * Enumerates ad formats, makes them Parcelable by ordinal and maps names to constants.
 * writeToParcel writes the ordinal, and CREATOR reads it back as an index into values().
 * Reordering or inserting constants therefore changes what already-parceled data decodes to.
 * fromValue turns a name into a constant regardless of case.
 */
package com.vk.superapp.api.dto.ad

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

enum class AdvertisementType : Parcelable {
    PRELOADER,
    REWARD,
    INTERSTITIAL,
    MOBWEB_INTERSTITIAL;

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(ordinal)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<AdvertisementType> = object : Parcelable.Creator<AdvertisementType> {
            override fun createFromParcel(parcel: Parcel): AdvertisementType? {
                // An int outside 0..3 throws ArrayIndexOutOfBoundsException rather than returning
                // null.
                return values()[parcel.readInt()]
            }

            override fun newArray(size: Int): Array<AdvertisementType?> {
                return arrayOfNulls(size)
            }
        }

        fun fromValue(value: String): AdvertisementType {
            // Locale.ROOT makes "reward" give REWARD whatever the device locale is; an unknown
            // name throws IllegalArgumentException from valueOf.
            return AdvertisementType.valueOf(value.uppercase(Locale.ROOT))
        }

    }
}
