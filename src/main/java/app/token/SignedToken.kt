/*
 * Holds an optional token string with a signed flag and lets it travel through a Parcel. Writing
 * and reading must keep the same field order: the string first, then the int.
 */
package app.token

import android.os.Parcel
import android.os.Parcelable

data class SignedToken(
    val token: String? = null,
    val isSigned: Boolean = false
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(token)
        // The flag is stored as 1 or 0, and reading treats only 1 as true.
        dest.writeInt(if (isSigned) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<SignedToken> {

        override fun createFromParcel(parcel: Parcel) =
            SignedToken(parcel.readString(), parcel.readInt() == 1)

        override fun newArray(size: Int): Array<SignedToken?> = arrayOfNulls(size)

    }

}
