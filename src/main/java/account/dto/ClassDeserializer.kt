/*
 * Carries one toggle, filled by Gson from the annotated keys and parceled as the id, an int flag
 * and the value, in that order.
 */
package account.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/** One toggle of account.getToggles' reply: its name, whether it is on and its value, if any. */
data class ClassDeserializer(
    @SerializedName("id")
    val id: String,
    @SerializedName("enabled")
    val isEnabled: Boolean,
    @SerializedName("value")
    val value: String? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // The flag is written as 1 or 0, and reading treats any nonzero int as true.
        dest.writeInt(if (isEnabled) 1 else 0)
        dest.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<ClassDeserializer> {
        /**
         * The id is read with !!, so a parcel holding a null string in that slot throws
         * NullPointerException.
         */
        override fun createFromParcel(source: Parcel): ClassDeserializer =
            ClassDeserializer(source.readString()!!, source.readInt() != 0, source.readString())

        override fun newArray(size: Int): Array<ClassDeserializer?> = arrayOfNulls(size)
    }
}
