package com.vk.jalsavel.client

import io.reactivex.rxjava3.core.Single
import trusted.TrustedProvider

/**
 * Where the apps trusted to hand out silent tokens are listed beyond the built-in ones
 * (VkTrustedProvidersCache.loadProviders reads it through the API bridge).
 */
fun interface TrustedProvidersSource {

    fun fetch(): Single<List<TrustedProvider>>
}
