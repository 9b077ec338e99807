/*
 * Describes one setting with required available and forced flags, a required name object and an
 * optional string value. The booleans travel as 0 or 1 ints, name is written without a presence
 * flag because it cannot be null, and value relies on Parcel's own null handling for strings.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.account.dto.AccountInfoSettingsNameDto

data class AccountInfoSettingsDto(
    @SerializedName("available")
    private val available: Boolean,
    @SerializedName("forced")
    private val forced: Boolean,
    @SerializedName("name")
    private val name: AccountInfoSettingsNameDto,
    @SerializedName("value")
    private val value: String? = null
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        available = parcel.readInt() != 0,
        forced = parcel.readInt() != 0,
        name = AccountInfoSettingsNameDto.CREATOR.createFromParcel(parcel),
        value = parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (available) 1 else 0)
        parcel.writeInt(if (forced) 1 else 0)
        name.writeToParcel(parcel, flags)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AccountInfoSettingsDto?> {
        override fun createFromParcel(parcel: Parcel): AccountInfoSettingsDto {
            return AccountInfoSettingsDto(parcel)
        }

        override fun newArray(size: Int): Array<AccountInfoSettingsDto?> {
            return arrayOfNulls(size)
        }
    }
}
