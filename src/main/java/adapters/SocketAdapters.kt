package adapters

import okhttp3.Protocol
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

/**
 * The TLS calls TlsPlatform makes on one kind of socket, carried out by OkHttp's adapter.
 */
open class SocketAdapter(private val adapter: okhttp3.internal.platform.android.SocketAdapter) {
    fun isAvailable(): Boolean = adapter.isSupported()
    fun matchesSocketFactory(sslSocketFactory: SSLSocketFactory): Boolean = adapter.matchesSocketFactory(sslSocketFactory)
    fun trustManager(sslSocketFactory: SSLSocketFactory): X509TrustManager? = adapter.trustManager(sslSocketFactory)
    fun matchesSocket(sslSocket: SSLSocket): Boolean = adapter.matchesSocket(sslSocket)
    fun selectedProtocol(sslSocket: SSLSocket): String? = adapter.getSelectedProtocol(sslSocket)
    fun configureTlsExtensions(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) =
        adapter.configureTlsExtensions(sslSocket, hostname, protocols)
}

/** The platform's own TLS sockets on Android 10 and later. */
class ScriptBuilder : SocketAdapter(Android10SocketAdapter())

/** An adapter made by factory for the first socket that it matches. */
class PasswordCheckData(factory: DeferredSocketAdapter.Factory) : SocketAdapter(DeferredSocketAdapter(factory))

/** Sockets of the Play Services security provider. */
object IframeSettings {
    val adapterFactory: DeferredSocketAdapter.Factory = AndroidSocketAdapter.playProviderFactory
}

/** Sockets of Conscrypt. */
object ProviderAdapter {
    // OkHttp's Platform is set up first: the Conscrypt check reads it, and would else start it halfway.
    val adapterFactory: DeferredSocketAdapter.Factory = Platform.get().let { ConscryptSocketAdapter.factory }
}

/** Sockets of BouncyCastle's JSSE. */
object AppRight {
    val adapterFactory: DeferredSocketAdapter.Factory = BouncyCastleSocketAdapter.factory
}
