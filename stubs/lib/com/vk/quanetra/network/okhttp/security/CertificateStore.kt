package com.vk.quanetra.network.okhttp.security

import java.security.KeyStore
import java.security.cert.X509Certificate
import java.util.function.Supplier

/**
 * Stand-in of the pinned-TLS library's certificate store: whether pinning is on and the key store
 * of the pinned certificates.
 */
interface CertificateStore {
    val isPinningEnabled: Boolean
    val keyStoreProvider: KeyStoreProvider

    class KeyStoreProvider(val certificates: Supplier<List<X509Certificate>>) {
        val keyStore: Supplier<KeyStore> = Supplier {
            KeyStore.getInstance(KeyStore.getDefaultType()).apply {
                load(null, null)
                certificates.get().forEachIndexed { index, certificate -> setCertificateEntry("pinned$index", certificate) }
            }
        }
    }
}
