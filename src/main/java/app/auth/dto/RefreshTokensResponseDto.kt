/*
 * Splits a batch refresh response into successful entries and per-entry errors, keyed "success"
 * and "errors" in JSON. A Parcel holds the whole success list before the errors list, and each
 * element delegates to its own DTO's writeToParcel. The Creator must therefore read the same two
 * count-then-elements blocks in that order.
 */
package app.auth.dto

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @param success список токенов для авторизации в [RefreshTokenDto]
 *
 * @param errors список с ошибками [RefreshTokenErrorDto]
 */
data class RefreshTokensResponseDto(
    @SerializedName("success")
    val success: List<RefreshTokenDto>,

    @SerializedName("errors")
    val errors: List<RefreshTokenErrorDto>
) : Parcelable {
    override fun toString() =
        "AuthRefreshTokensResponseDto(success=$success, errors=$errors)"

    override fun describeContents() =
        0

    // Each list is written as its size followed by its elements
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(success.size)
        for (token in success) {
            token.writeToParcel(this, flags)
        }
        writeInt(errors.size)
        for (error in errors) {
            error.writeToParcel(this, flags)
        }
    }

    class Creator : Parcelable.Creator<RefreshTokensResponseDto> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // The success count is read first and sizes the ArrayList up front. For example, a
            // parcel holding counts 2 and 1 produces two RefreshTokenDto reads, then one
            // RefreshTokenErrorDto read. An empty list still costs one zero count.
            val successSize = readInt()
            val success = ArrayList<RefreshTokenDto>(successSize)
            for (i in 0 until successSize) {
                success.add(RefreshTokenDto.CREATOR.createFromParcel(this))
            }
            val errorsSize = readInt()
            val errors = ArrayList<RefreshTokenErrorDto>(errorsSize)
            for (i in 0 until errorsSize) {
                errors.add(RefreshTokenErrorDto.CREATOR.createFromParcel(this))
            }
            RefreshTokensResponseDto(
                success = success,
                errors = errors
            )
        }

        override fun newArray(size: Int): Array<RefreshTokensResponseDto?> =
            arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RefreshTokensResponseDto> = Creator()
    }
}
