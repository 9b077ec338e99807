package net.ralmero

import okhttp3.Protocol
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.BasicTrustRootIndex
import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS calls of a plain JVM: cleartext allowed, no trust manager read from a socket factory,
 * chains cleaned against the trust manager's issuers, no protocol negotiation.
 */
open class BaseTlsPlatform {

    open fun isCleartextTrafficPermitted(hostname: String): Boolean = true

    open fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = null

    open fun buildTrustHelper(trustManager: X509TrustManager): CertificateChainCleaner? =
        BasicCertificateChainCleaner(BasicTrustRootIndex(*trustManager.acceptedIssuers))

    open fun selectedProtocol(sslSocket: SSLSocket): String? = null

    open fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {}

    companion object {
        /** True on an Android runtime. */
        fun isPlatformAvailable(): Boolean = System.getProperty("java.vm.name") == "Dalvik"
    }
}
