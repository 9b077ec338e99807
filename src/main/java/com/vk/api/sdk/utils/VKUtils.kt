package com.vk.api.sdk.utils

import java.security.MessageDigest

object VKUtils {

    object MD5 {
        /** The text's MD5 as 32 lowercase hex digits. */
        @JvmStatic
        fun a(text: String): String =
            MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }
}
