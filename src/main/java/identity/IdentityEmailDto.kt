/*
 * Email DTO that Gson maps from email, label and id and that is Parcelable. It writes the email,
 * then the label's own parcel form, then the optional id. The creator reads the fields back in
 * that order.
 */
package identity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class IdentityEmailDto(
    @SerializedName("email") val email: String,
    @SerializedName("label") val label: AppNameDto,
    @SerializedName("id") val id: Int?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(email)
        // The label is written inline, so AppNameDto.CREATOR must consume exactly these bytes
        // before id is read.
        label.writeToParcel(parcel, flags)
        // A nullable id is encoded as a presence flag followed by the value: id 7 writes 1 then 7,
        // and null writes just 0.
        if (id == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
    }

    internal class IdentityEmailCreator : Parcelable.Creator<IdentityEmailDto> {
        override fun createFromParcel(parcel: Parcel): IdentityEmailDto {
            return IdentityEmailDto(
                email = parcel.readString()!!,
                label = AppNameDto.CREATOR.createFromParcel(parcel),
                id = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<IdentityEmailDto?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IdentityEmailDto> = IdentityEmailCreator()
    }
}
