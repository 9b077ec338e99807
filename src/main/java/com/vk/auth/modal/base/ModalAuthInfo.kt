/*
 * Carries the details of a pending modal auth request and writes them to a Serializer stream so
 * they can be rebuilt. serializeTo writes the fields in constructor order, and CREATOR reads them
 * back in that same order. Adding, removing or reordering a field means changing both together.
 */
package com.vk.auth.modal.base

import com.vk.auth.ui.consent.ConsentScreenInfo
import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.qr.ModalAuthFlowType

data class ModalAuthInfo(
    val flowType: ModalAuthFlowType,
    val authCode: String,
    val authId: String,
    val serviceName: String,
    val serviceDomain: String?,
    val deviceName: String,
    val locationAuthName: String,
    val locationAuthMapUrl: String,
    val ipAddress: String,
    val userName: String?,
    val userAvatar: String?,
    val userPhone: String,
    val browserName: String?,
    val isOfficialApp: Boolean,
    val scopeScreenInfo: ConsentScreenInfo?,
    val isExternalCameraFlow: Boolean
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        // The flow type is written by its enum name, so renaming a constant makes valueOf fail
        // when reading a stream that holds the old name.
        s.writeString(flowType.name)
        s.writeString(authCode)
        s.writeString(authId)
        s.writeString(serviceName)
        s.writeString(serviceDomain)
        s.writeString(deviceName)
        s.writeString(locationAuthName)
        s.writeString(locationAuthMapUrl)
        s.writeString(ipAddress)
        s.writeString(userName)
        s.writeString(userAvatar)
        s.writeString(userPhone)
        s.writeString(browserName)
        // Booleans are written as a byte, 1 for true and 0 for false, and CREATOR reads them back
        // with readBoolean.
        s.writeByte((if (isOfficialApp) 1 else 0).toByte())
        s.writeParcelable(scopeScreenInfo)
        s.writeByte((if (isExternalCameraFlow) 1 else 0).toByte())
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field on ModalAuthInfo.
         */
        @JvmField
        val CREATOR = object : Serializer.Creator<ModalAuthInfo> {
            override fun newArray(size: Int): Array<ModalAuthInfo?> = arrayOfNulls(size)

            // Strings that are non-null in the constructor are read with !!, so a null in any of
            // those positions throws NullPointerException.
            override fun createFromSerializer(s: Serializer) = ModalAuthInfo(
                ModalAuthFlowType.valueOf(s.readString()!!),
                s.readString()!!,
                s.readString()!!,
                s.readString()!!,
                s.readString(),
                s.readString()!!,
                s.readString()!!,
                s.readString()!!,
                s.readString()!!,
                s.readString(),
                s.readString(),
                s.readString()!!,
                s.readString(),
                s.readBoolean(),
                s.readParcelable(ConsentScreenInfo::class.java.classLoader),
                s.readBoolean()
            )
        }
    }
}
