package com.vk.api.sdk.okhttp

import com.vk.api.sdk.VKOkHttpProvider

/** A customizer of the API client's builder, handed to [VKOkHttpProvider.updateClient]. */
interface OkHttpClientCustomizer : VKOkHttpProvider.BuilderUpdateFunction
