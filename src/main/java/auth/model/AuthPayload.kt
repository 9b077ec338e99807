/*
 * Wraps one nullable uri string for transport in an Android Parcel. writeToParcel and CREATOR each
 * handle exactly that one string.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable

data class AuthPayload internal constructor(val uri: String?) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthPayload> {
            // Parcel keeps a null uri as null, so no non-null check is needed here.
            override fun createFromParcel(source: Parcel): AuthPayload = AuthPayload(source.readString())

            override fun newArray(size: Int): Array<AuthPayload?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uri)
    }
}
