/*
 * Supplies Android-specific TLS hooks for OkHttp: the cleartext policy check, trust manager
 * lookup, certificate chain cleaning, protocol selection and TLS extension setup. At construction
 * it builds a list of socket adapters and keeps only those that report themselves available. Each
 * socket-level call goes to the first adapter that claims the socket or socket factory. When no
 * adapter matches, the call returns null or does nothing. Chain cleaning tries Android's
 * X509TrustManagerExtensions first and falls back to the base class otherwise.
 */
package net.ralmero

import android.annotation.SuppressLint
import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.tls.CertificateChainCleaner
import adapters.AppRight
import adapters.HourTariff
import adapters.IframeSettings
import adapters.PasswordCheckData
import adapters.ProviderAdapter
import adapters.ScriptBuilder
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class TlsPlatform : BaseTlsPlatform() {

    // Socket adapters usable on this device; the first one matching a socket is used
    val plugins = listOfNotNull(
        if (BaseTlsPlatform.isPlatformAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) ScriptBuilder() else null,
        PasswordCheckData(IframeSettings.adapterFactory),
        PasswordCheckData(ProviderAdapter.adapterFactory),
        PasswordCheckData(AppRight.adapterFactory)
    ).filter { it.isAvailable() }

    @SuppressLint("NewApi")
    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? =
            plugins.firstOrNull { it.matchesSocketFactory(sslSocketFactory) }?.trustManager(sslSocketFactory)

    /**
     * The cast types the let result as CertificateChainCleaner so the elvis fallback to super type-checks.
     */
    @Suppress("USELESS_CAST")
    override fun buildTrustHelper(trustManager: X509TrustManager): CertificateChainCleaner? =
            try {
                X509TrustManagerExtensions(trustManager)
            } catch (e: IllegalArgumentException) {
                // An IllegalArgumentException from the constructor becomes null, which leads to
                // the super.buildTrustHelper fallback.
                null
            }?.let {
                HourTariff(trustManager, it) as CertificateChainCleaner
            } ?: super.buildTrustHelper(trustManager)

    /**
     * Returns whatever the first matching adapter reports, or null when no adapter claims the
     * socket.
     */
    override fun selectedProtocol(sslSocket: SSLSocket): String? =
            plugins.firstOrNull { it.matchesSocket(sslSocket) }?.selectedProtocol(sslSocket)

    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        plugins.firstOrNull { it.matchesSocket(socket) }?.configureTlsExtensions(socket, hostname, protocols)
    }

    companion object {
        /**
         * Computed once for the class with the same condition that gates ScriptBuilder, so both
         * always agree on a given device.
         */
        val supportsApi29: Boolean =
                BaseTlsPlatform.isPlatformAvailable() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
    }
}
