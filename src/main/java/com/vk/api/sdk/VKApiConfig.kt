package com.vk.api.sdk

import android.content.Context
import okhttp3.OkHttpClient

/**
 * Settings of the social API client. The host comes from [apiHostProvider] on every call; a value
 * with a scheme ("http://127.0.0.1:8080") is used as it is, a bare host gets "https://".
 */
class VKApiConfig(
    @JvmField val a: Context,
    val apiHostProvider: () -> String,
    val appId: Int = 0,
    val version: String = "5.236",
    val lang: String = "ru",
    val clientSecret: String = "",
    val deviceId: Lazy<String> = lazyOf(""),
    @JvmField val d: Lazy<String> = lazyOf(""),
    val okHttpClient: Lazy<OkHttpClient> = lazy { OkHttpClient() },
) {
    val context: Context get() = a

    val accessToken: String get() = d.value

    /** The signed-in user's credentials, null while there is no token. */
    val v: Lazy<VKApiCredentials?> = lazy { d.value.takeIf { it.isNotEmpty() }?.let(::VKApiCredentials) }

    val b_5: Int get() = appId

    val j: String get() = clientSecret

    fun f(): String = lang
}
