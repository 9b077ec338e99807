/*
 * Groups the success and error entries of a multi-service credentials response and parcels both
 * lists. Each list is written as its count followed by every item's own parcel data, with the
 * success list first. createFromParcel reads a count, rebuilds that many items through the item
 * type's CREATOR, then does the same for errors. Neither list is nullable, so there is no presence
 * marker, and an empty list is just a count of 0.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.vk.api.generated.auth.dto.AuthGetCredentialsForServiceMultiErrorDto
import com.vk.api.generated.auth.dto.AuthGetCredentialsForServiceMultiSuccessDto
import com.google.gson.annotations.SerializedName

data class AuthGetCredentialsForServiceMultiResponseDto(
    @SerializedName("success")
    val success: List<AuthGetCredentialsForServiceMultiSuccessDto>,
    @SerializedName("errors")
    val errors: List<AuthGetCredentialsForServiceMultiErrorDto>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by the items' own parcel data
        out.writeInt(success.size)
        for (item in success) {
            item.writeToParcel(out, flags)
        }
        out.writeInt(errors.size)
        for (item in errors) {
            item.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<AuthGetCredentialsForServiceMultiResponseDto> {
        override fun createFromParcel(parcel: Parcel): AuthGetCredentialsForServiceMultiResponseDto {
            // For example, 2 successes and 1 error read as 2, item, item, 1, item. The count must
            // be read before the items because it sizes the list and bounds the loop.
            val successCount = parcel.readInt()
            val success = ArrayList<AuthGetCredentialsForServiceMultiSuccessDto>(successCount)
            repeat(successCount) {
                success.add(AuthGetCredentialsForServiceMultiSuccessDto.CREATOR.createFromParcel(parcel))
            }
            val errorsCount = parcel.readInt()
            val errors = ArrayList<AuthGetCredentialsForServiceMultiErrorDto>(errorsCount)
            repeat(errorsCount) {
                errors.add(AuthGetCredentialsForServiceMultiErrorDto.CREATOR.createFromParcel(parcel))
            }
            return AuthGetCredentialsForServiceMultiResponseDto(
                success,
                errors
            )
        }

        override fun newArray(size: Int): Array<AuthGetCredentialsForServiceMultiResponseDto?> {
            return arrayOfNulls(size)
        }
    }

}
