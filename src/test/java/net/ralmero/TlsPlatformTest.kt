/*
 * Checks how TlsPlatform behaves when none of its three plugins matches the JVM's default SSL
 * socket factory. Cleartext to localhost is permitted and no trust manager is taken from the
 * factory. ALPN setup on an unconnected socket leaves no selected protocol. The trust helper built
 * for the default X509 trust manager is an adapters.HourTariff.
 */
package net.ralmero

import android.app.Application
import okhttp3.Protocol
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.security.KeyStore
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocket
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TlsPlatformTest {

    @Test
    fun socketsNoAdapterMatchesFallBackToThePlainPlatform() {
        val platform = TlsPlatform()
        // Three plugins are registered, and none of them claims the default factory's sockets
        // here.
        assertEquals(3, platform.plugins.size)
        assertTrue(platform.isCleartextTrafficPermitted("localhost"))
        val factory = SSLContext.getDefault().socketFactory
        assertNull(platform.trustManager(factory))
        val socket = factory.createSocket() as SSLSocket
        platform.configureTlsExtensions(socket, "localhost", listOf(Protocol.HTTP_2, Protocol.HTTP_1_1))
        // No handshake has run on the socket, so no protocol has been negotiated.
        assertNull(platform.selectedProtocol(socket))
        // A factory initialised with a null KeyStore uses the JVM's default trust store.
        val trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }.trustManagers
        assertTrue(platform.buildTrustHelper(trustManagers[0] as X509TrustManager) is adapters.HourTariff)
    }
}
