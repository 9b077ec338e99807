package com.vk.api.external.anonymous

import storage.TokenStorage

/** Has the anonymous token signed and puts the signed token into [storage]. */
interface AnonymousTokenSigner {
    fun sign(storage: TokenStorage)
}
