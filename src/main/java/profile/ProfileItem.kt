/*
 * Carries a user id and a WebImage photo across Parcel boundaries. writeToParcel writes the long
 * first and then the parcelable, and CREATOR reads them back in that same order.
 */
package profile

import parcelutil.JsonResultFactory

import android.os.Parcel
import android.os.Parcelable

import com.vk.superapp.api.dto.app.WebImage

data class ProfileItem(
    val userId: Long,
    val photo: WebImage,

) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(userId)
        out.writeParcelable(photo, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProfileItem> = object : Parcelable.Creator<ProfileItem> {
            override fun createFromParcel(source: Parcel): ProfileItem {
                // Kotlin evaluates the arguments left to right, so the long is read before the
                // image, matching the write order. The cast fails if the factory returns anything
                // other than a WebImage, including null.
                return ProfileItem(source.readLong(), JsonResultFactory.readFromParcel(WebImage::class.java, source) as WebImage)
            }

            override fun newArray(size: Int): Array<ProfileItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
