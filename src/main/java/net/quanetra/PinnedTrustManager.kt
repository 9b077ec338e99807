/*
 * Provides an X509 trust manager built from the platform's default TrustManagerFactory. When
 * pinning is enabled the factory is loaded with a key store from the certificate store, otherwise
 * with the system trust store. All three trust checks are passed to that single delegate. The
 * class also builds a TLS socket factory whose context uses this object, so handshakes made with
 * it go through the same checks.
 */
package net.quanetra

import android.net.http.X509TrustManagerExtensions
import com.vk.quanetra.network.okhttp.security.CertificateStore
import java.security.GeneralSecurityException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class PinnedTrustManager(certificateStore: CertificateStore) : X509TrustManager {

    /**
     * The delegate that performs every trust check.
     */
    val trustManager: X509TrustManager
    val trustManagers: Array<TrustManager>
    val socketFactory: SSLSocketFactory

    init {
        trustManagers = try {
            val factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null key store makes the factory use the system default trust store
            factory.init(
                if (certificateStore.isPinningEnabled) {
                    with(certificateStore.keyStoreProvider) {
                        // The with block yields keyStore.get() as the factory argument, and
                        // certificates.get() runs before it.
                        certificates.get()
                        keyStore.get()
                    }
                } else {
                    null
                }
            )
            factory.trustManagers
        } catch (e: GeneralSecurityException) {
            // The GeneralSecurityException is not kept as the cause.
            throw AssertionError()
        }

        // The factory must yield exactly one manager and it must be an X509TrustManager, otherwise
        // construction fails with IllegalStateException listing what was returned.
        val systemManager =
            if (trustManagers.size == 1) {
                        trustManagers[0]
                    } else {
                        null
            }

        if (systemManager !is X509TrustManager) {
                    throw IllegalStateException(
                        "Unexpected default trust managers:${trustManagers.contentToString()}"
            )
                }

        trustManager = systemManager
        X509TrustManagerExtensions(trustManager)

        socketFactory = try {
                val context = SSLContext.getInstance("TLS")
            // Passing this rather than the delegate makes handshakes go through the overrides
            // below.
            context.init(null, arrayOf<TrustManager>(this), null)
            context.clientSessionContext.sessionCacheSize = 0
            // The timeout is in seconds, so cached sessions expire after 15 minutes.
            context.clientSessionContext.sessionTimeout = 900
            context.socketFactory
                } catch (e: Exception) {
                    throw AssertionError(e)
                }

        X509TrustManagerExtensions(trustManager)
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>?, authType: String?) {
        trustManager.checkClientTrusted(chain, authType)
    }

    override fun checkServerTrusted(chain: Array<X509Certificate>?, authType: String?) {
        trustManager.checkServerTrusted(chain, authType)
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = trustManager.acceptedIssuers
}
