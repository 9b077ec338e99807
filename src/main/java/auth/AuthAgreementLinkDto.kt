/*
 * Holds an agreement's name and link as Gson reads them from the "name" and "uri" keys, and lets
 * the object cross an Android Parcel. writeToParcel writes name and then uri, and CREATOR reads
 * two strings back in that same order, so the two must change together.
 */
package auth

import com.google.gson.annotations.SerializedName
import android.os.Parcel
import android.os.Parcelable

/**
 * @param name Название соглашения.
 * @param uri Ссылка на него.
 */
data class AuthAgreementLinkDto(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("uri")
    val uri: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(uri)
    }

    companion object {
        @kotlin.jvm.JvmField
        val CREATOR: Parcelable.Creator<AuthAgreementLinkDto> = object : Parcelable.Creator<AuthAgreementLinkDto> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) {
                AuthAgreementLinkDto(
                    readString(),
                    readString()
                )
            }

            // Creates the typed array that Android needs when it unparcels arrays of this class;
            // its slots start as null.
            override fun newArray(size: Int) = arrayOfNulls<AuthAgreementLinkDto>(size)
        }
    }
}
