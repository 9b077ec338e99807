package com.vk.api.sdk

import okhttp3.OkHttpClient

/** Gives the API config its OkHttp client; customizers handed to [b] change the client [a] returns. */
abstract class VKOkHttpProvider {

    /** Changes a client's builder. */
    interface BuilderUpdateFunction {
        fun a(builder: OkHttpClient.Builder): OkHttpClient.Builder
    }

    abstract fun a(): OkHttpClient

    abstract fun b(customizer: com.vk.api.sdk.okhttp.OkHttpClientCustomizer)
}
