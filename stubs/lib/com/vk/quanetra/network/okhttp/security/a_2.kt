package com.vk.quanetra.network.okhttp.security

/**
 * Stand-in of the pinned-TLS library's store over a certificate source: pinning is on when it is
 * enabled and the source holds certificates; otherwise the system trust store applies.
 */
class a_2(private val source: d_2, private val enabled: Boolean) : CertificateStore {
    override val isPinningEnabled: Boolean get() = enabled && source.certificates.isNotEmpty()

    override val keyStoreProvider = CertificateStore.KeyStoreProvider { source.certificates }
}
