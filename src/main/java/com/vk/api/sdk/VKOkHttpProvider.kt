package com.vk.api.sdk

import okhttp3.OkHttpClient

/** Gives the API config its OkHttp client; customizers handed to [updateClient] change the client [provideClient] returns. */
abstract class VKOkHttpProvider {

    /** Changes a client's builder. */
    interface BuilderUpdateFunction {
        fun update(builder: OkHttpClient.Builder): OkHttpClient.Builder
    }

    abstract fun provideClient(): OkHttpClient

    abstract fun updateClient(customizer: com.vk.api.sdk.okhttp.OkHttpClientCustomizer)
}
