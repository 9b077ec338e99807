package com.vk.auth.utils

import com.vk.auth.enterphone.choosecountry.Country
import com.vk.core.serialize.Serializer

/**
 * A phone as the phone entry holds it: the picked country and the digits
 * typed after its dialling code.
 */
data class VkAuthPhone(
    val country: Country,
    val phoneWithoutCode: String
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeParcelable(country)
        s.writeString(phoneWithoutCode)
    }

    /** The full number the API takes: "+", the country's code, then the digits. */
    object PhoneFormatter {
        fun formatPhone(country: Country, phoneWithoutCode: String): String = country.defaultPhone + phoneWithoutCode
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthPhone> {
            override fun createFromSerializer(s: Serializer) = VkAuthPhone(
                s.readParcelable(Country::class.java.classLoader)!!,
                s.readString()!!
            )
        }
    }
}
