/*
 * Holds an optional text and an optional photo, both mapped from JSON and defaulting to null. The
 * photo goes through writeParcelable, which records its class name, so the reader uses this
 * class's loader to resolve BaseImageDto.
 */
package app.apps.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.vk.api.generated.base.dto.BaseImageDto

class CheckInviteFriendResponse(
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("photo")
    val photo: BaseImageDto? = null
):Parcelable{
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        // Unlike the flag-prefixed nested fields elsewhere in this package, a null photo needs no
        // extra flag, because writeParcelable records the null and readParcelable returns null.
        parcel.writeParcelable(photo, flags)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CheckInviteFriendResponse) return false

        if (text != other.text) return false
        if (photo != other.photo) return false

        return true
    }

    override fun hashCode(): Int {
        // Each null field contributes 0, so a response with neither value hashes to 0.
        var result = text?.hashCode() ?: 0
        result = 31 * result + (photo?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppsCheckInviteFriendResponseDto(text=$text, photo=$photo)"
    }

    companion object CREATOR : Parcelable.Creator<CheckInviteFriendResponse> {
        override fun createFromParcel(parcel: Parcel): CheckInviteFriendResponse {
            return CheckInviteFriendResponse(
                parcel.readString(),
                parcel.readParcelable<BaseImageDto>(CheckInviteFriendResponse::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<CheckInviteFriendResponse?> {
            return arrayOfNulls(size)
        }
    }
}
