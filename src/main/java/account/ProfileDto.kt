/*
 * Holds a profile that Gson fills from the reply keys named in the annotations and that can be
 * passed between components as a Parcelable. The five text fields stay private and are read only
 * through the accessor functions of the same names. Parceling writes the id and then the five
 * strings in a fixed order, and the creator reads them back in that same order into the
 * constructor.
 */
package account

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.dto.common.id.UserId

/** The profile an exchange token belongs to, as auth.getExchangeTokensInfo returns it. */
class ProfileDto(
    @SerializedName("id")
    val id: UserId?,
    @SerializedName("first_name")
    private val firstName: String?,
    @SerializedName("contact_phone")
    private val contactPhone: String?,
    @SerializedName("contact_email")
    private val contactEmail: String?,
    @SerializedName("photo_100")
    private val photo100: String?,
    @SerializedName("photo_200")
    private val photo200: String?
) : Parcelable {

    fun firstName(): String? = firstName

    fun contactPhone(): String? = contactPhone

    fun contactEmail(): String? = contactEmail

    fun photo100(): String? = photo100

    fun photo200(): String? = photo200

    override fun describeContents(): Int = 0

    /**
     * The write order must match the reads in createFromParcel exactly: id first, then first name,
     * phone, email and the two photo fields. Swapping two strings here would silently put one
     * field's text into another.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(id, flags)
        dest.writeString(firstName)
        dest.writeString(contactPhone)
        dest.writeString(contactEmail)
        dest.writeString(photo100)
        dest.writeString(photo200)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileDto> = object : Parcelable.Creator<ProfileDto> {
            // A null id survives the round trip as null, because writeParcelable records a null
            // marker that readParcelable turns back into null.
            override fun createFromParcel(source: Parcel): ProfileDto = ProfileDto(
                source.readParcelable(UserId::class.java.classLoader),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString()
            )

            override fun newArray(size: Int): Array<ProfileDto?> = arrayOfNulls(size)
        }
    }
}
