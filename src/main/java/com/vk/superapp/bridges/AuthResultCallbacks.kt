package com.vk.superapp.bridges

import com.vk.jalsavel.client.TrustedProvidersSource
import io.reactivex.rxjava3.core.Single

/**
 * The kit's API bridge to the host app (the API groups mini apps call through).
 */
open class AuthResultCallbacks {

    /** The apps trusted for silent tokens beyond the built-in list; the host lists none unless it overrides this. */
    open val dataSource: TrustedProvidersSource = TrustedProvidersSource { Single.just(emptyList()) }
}
