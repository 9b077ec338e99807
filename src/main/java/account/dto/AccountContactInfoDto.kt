/*
 * Bundles optional contact details (two phone entries, city, country, website) that Gson decodes
 * from JSON, and makes them Parcelable. Each nested object is written behind an int presence
 * marker, 0 when absent and 1 when present, followed by that object's own parcel form. The creator
 * reads each marker and object back in the same sequence to rebuild the data class.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountContactInfoDto(
    /**
     * Additional phone information
     */
    @SerializedName("additional_phone")
    val additionalPhone: AccountContactInfoPhoneDto? = null,
    /**
     * City information
     */
    @SerializedName("city")
    val city: AccountHomeItemDto? = null,
    /**
     * Country information
     */
    @SerializedName("country")
    val country: AccountHomeItemDto? = null,
    /**
     * Mobile phone information
     */
    @SerializedName("mobile_phone")
    val mobilePhone: AccountContactInfoPhoneDto? = null,
    /**
     * Website address
     */
    @SerializedName("website")
    val website: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The marker lets the reader tell an absent object apart, since a nested object writes no
        // null form of its own; the reader checks it before calling the nested CREATOR.
        if (additionalPhone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            additionalPhone.writeToParcel(dest, flags)
        }
        if (city == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            city.writeToParcel(dest, flags)
        }
        if (country == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            country.writeToParcel(dest, flags)
        }
        if (mobilePhone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            mobilePhone.writeToParcel(dest, flags)
        }
        // Strings need no marker, because writeString accepts null and readString returns it.
        dest.writeString(website)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AccountContactInfoDto> = object :
            Parcelable.Creator<AccountContactInfoDto> {
            // Kotlin evaluates arguments left to right, so each marker read is followed by its
            // object read. For example, 0, 1, city data, 0, 0, website rebuilds an object with
            // only city and website set.
            override fun createFromParcel(parcel: Parcel) =
                AccountContactInfoDto(
                    if (parcel.readInt() == 0) null else
                        AccountContactInfoPhoneDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        AccountHomeItemDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        AccountHomeItemDto.CREATOR.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else
                        AccountContactInfoPhoneDto.CREATOR.createFromParcel(parcel),
                    parcel.readString()
                )

            override fun newArray(size: Int) = arrayOfNulls<AccountContactInfoDto>(size)
        }
    }
}
