/*
 * Describes one sign-up field: whether it is enabled, plus an optional name and label. These
 * values go through a Parcel in the order flag, name, label.
 */
package app.auth.factors

import android.os.Parcel
import android.os.Parcelable

class SignUpFieldsData(
    val enabled: Boolean,
    val name: String?,
    val label: String?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The boolean is written as an int, and the reader treats any nonzero value as true.
        out.writeInt(if (enabled) 1 else 0)
        out.writeString(name)
        out.writeString(label)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SignUpFieldsData> {
            // Name and label stay nullable, so a null written here comes back as null rather than
            // throwing.
            override fun createFromParcel(parcel: Parcel): SignUpFieldsData {
                return SignUpFieldsData(
                    enabled = parcel.readInt() != 0,
                    name = parcel.readString(),
                    label = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<SignUpFieldsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
