package aidl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The partner TV service's answer to a token: taken, or the error code and message it gives.
 */
@Parcelize
data class SendTokenResponseDto(
    val success: Boolean,
    val errorCode: String,
    val errorMessage: String,
) : Parcelable
