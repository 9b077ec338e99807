package auth.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Credentials for VK auth.
 *
 * @property username Username or phone or email to use in auth request
 * @property password Password to use in auth request
 */
data class VkAuthCredentials(
    val username: String,
    val password: String?,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VkAuthCredentials> {
            // Reads username, then password, matching writeToParcel. Only password may be null; a
            // null username fails at !!.
            override fun createFromParcel(source: Parcel): VkAuthCredentials = with(source) {
                VkAuthCredentials(
                    username = readString()!!,
                    password = readString()
                )
            }

            override fun newArray(size: Int): Array<VkAuthCredentials?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(username)
        dest.writeString(password)
    }
}
