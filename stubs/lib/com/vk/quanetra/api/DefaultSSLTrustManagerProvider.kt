package com.vk.quanetra.api

import com.vk.quanetra.network.okhttp.security.CertificateStore
import net.quanetra.PinnedTrustManager

/**
 * Stand-in of the pinned-TLS library's trust manager provider (the maker's library is not part of
 * the app): it holds the certificate store the client provider hands it and, once [b] is set,
 * serves one trust manager over that store as [c].
 */
class DefaultSSLTrustManagerProvider {
    lateinit var certificateStore: CertificateStore

    @JvmField
    var b = false

    val c: Lazy<PinnedTrustManager> = lazy { PinnedTrustManager(certificateStore) }
}
