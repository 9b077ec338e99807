/*
 * Carries the collected sign-up values and writes them through Serializer; CREATOR reads them back
 * in the same order (phone, gender, birthday, avatar), so the two methods must change together.
 */
package com.vk.auth.main

import android.net.Uri
import com.vk.core.serialize.Serializer
import com.vk.superapp.core.api.models.VkGender
import com.vk.superapp.multiaccount.api.SimpleDate
import java.util.Locale

/** Данные для регистрации */
data class SignUpData(
    val phone: String?,
    val gender: VkGender,
    val birthday: SimpleDate?,
    val avatarUri: Uri?
) : Serializer.StreamParcelableAdapter() {

    override fun serializeTo(s: Serializer) {
        s.writeString(phone)
        // The gender is written as its value but read back by enum name, so restoring it relies on
        // that value upper-casing to the name.
        s.writeString(gender.value)
        s.writeParcelable(birthday)
        s.writeParcelable(avatarUri)
    }

    companion object {
        @JvmField
        val CREATOR = object : Serializer.Creator<SignUpData> {
            override fun createFromSerializer(s: Serializer): SignUpData {
                return SignUpData(
                    s.readString(),
                    s.readString()?.let {
                        // Upper-casing with Locale.US keeps the lookup independent of the device
                        // locale; a null or unmatched string becomes UNDEFINED instead of
                        // throwing.
                        try {
                            VkGender.valueOf(it.uppercase(Locale.US))
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    } ?: VkGender.UNDEFINED,
                    s.readParcelable(SimpleDate::class.java.classLoader),
                    s.readParcelable(Uri::class.java.classLoader)
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<SignUpData>(size)
        }
    }
}
