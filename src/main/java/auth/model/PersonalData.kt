/*
 * Carries a non-null phone and email pair through an Android Parcel, writing phone first and email
 * second.
 */
package auth.model

import android.os.Parcel
import android.os.Parcelable

data class PersonalData(
    val phone: String,
    val email: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = PersonalDataCreator()
    }

    class PersonalDataCreator : Parcelable.Creator<PersonalData> {
        override fun createFromParcel(parcel: Parcel): PersonalData =
            PersonalData(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<PersonalData?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(phone)
        out.writeString(email)
    }
}
