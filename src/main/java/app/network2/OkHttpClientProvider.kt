/*
 * Supplies the SDK with one OkHttpClient that is built on a background executor and then cached.
 * Construction first sets up the trust manager provider's certificate store and then submits
 * ClientBuilderTask, which reads that store. updateClient only queues customizers, and
 * provideClient applies them to the cached client on its next call. A single lock guards both the
 * first fetch of the built client and the draining of the queue. DefaultClientProvider supplies
 * the plain base client the task starts from.
 */
package app.network2

import android.content.Context
import app.config.owner.XOwnerConfig
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKOkHttpProvider
import com.vk.api.sdk.okhttp.UserAgentInterceptor
import com.vk.quanetra.api.DefaultSSLTrustManagerProvider
import com.vk.quanetra.network.okhttp.security.a_2
import com.vk.quanetra.network.okhttp.security.d_2
import com.vk.superapp.core.utils.WebLogger
import apihost.ApiHostHolder
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Client provider that builds the [OkHttpClient] in the background and applies queued customizers to it.
 */
class OkHttpClientProvider(
    context: Context,
    quaneTraEnabled: Boolean,
    ownerConfig: XOwnerConfig,
    ignoreHostFromDomain: () -> Boolean,
    extraInterceptor: (() -> String)? = null,
    executor: ExecutorService,
) : VKOkHttpProvider() {

    @Volatile
    private var cachedClient: OkHttpClient? = null
    private val lock = Any()
    internal val trustManagerProvider = DefaultSSLTrustManagerProvider()

    /**
     * Kotlin runs init blocks and property initializers in declaration order. The certificate
     * store is therefore set here before clientFuture submits the task that reads it.
     */
    init {
        val errorListener = LoggingErrorListener()
        val certificateSource = d_2(context, ApiHostHolder.host == "vk.com")
        // Register the listener, or report a failure that already happened
        synchronized(certificateSource.g_3) {
            when (val state = certificateSource.g_3) {
                is d_2.a_2.c_2 -> certificateSource.c.add(errorListener)
                is d_2.a_2.b_2 -> Unit
                is d_2.a_2.a_3 -> errorListener.a(state.a)
            }
        }
        trustManagerProvider.certificateStore = a_2(certificateSource, quaneTraEnabled)
        trustManagerProvider.b = true
    }

    /**
     * Submitted once during construction. The client getter waits on this future the first time a
     * client is needed.
     */
    private val clientFuture = executor.submit(
        ClientBuilderTask(
            context,
            quaneTraEnabled,
            this,
            ignoreHostFromDomain,
            ownerConfig,
            extraInterceptor
        )
    )

    /**
     * A concurrent queue, so provideClient can check it for emptiness without taking the lock.
     */
    private val pendingCustomizers = ConcurrentLinkedQueue<VKOkHttpProvider.BuilderUpdateFunction>()

    /**
     * Customizers are only queued here; provideClient() applies them on its next call.
     */
    override fun updateClient(customizer: com.vk.api.sdk.okhttp.OkHttpClientCustomizer) {
        synchronized(lock) {
            pendingCustomizers.add(customizer)
        }
    }

    override fun provideClient(): OkHttpClient {
        if (pendingCustomizers.isNotEmpty()) {
            synchronized(lock) {
                // Customizers run in queue order, and each is applied to the client built by the
                // previous one, because client reads cachedClient after every assignment. With A
                // then B queued, the result is B applied to A's output.
                pendingCustomizers.forEach { pending ->
                    cachedClient = pending
                        .update(client.newBuilder())
                        .build()
                }

                // updateClient also takes the lock, so no customizer can be added between the loop and clear
                // and then lost.
                pendingCustomizers.clear()
            }
        }

        return client
    }

    private val client: OkHttpClient
        get() = if (cachedClient != null) {
            checkNotNull(cachedClient)
        } else {
            synchronized(lock) {
                if (cachedClient == null) {
                    cachedClient = clientFuture.get()
                }

                checkNotNull(cachedClient)
            }
        }

    /**
     * Creates, on first use, a client with 20 s connect, 30 s read and 20 s write timeouts, with
     * redirects followed and the SDK default user agent, and caches it.
     */
    class DefaultClientProvider(
        private val context: Context
    ) : VKOkHttpProvider() {

        @Volatile
        private var cachedClient: OkHttpClient? = null

        override fun updateClient(customizer: com.vk.api.sdk.okhttp.OkHttpClientCustomizer) {
            // Each customizer is applied on top of the current client, which is created first if
            // it does not exist yet.
            val builder = provideClient().newBuilder()
            customizer.update(builder)
            cachedClient = builder.build()
        }

        override fun provideClient(): OkHttpClient = cachedClient ?: OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .followRedirects(true)
            .followSslRedirects(true)
            .addInterceptor(
                UserAgentInterceptor(VK.defaultUserAgent(context))
            )
            .build().apply {
                cachedClient = this
            }
    }

    /**
     * Registered with the certificate source in init. It logs the throwable's message and the
     * throwable itself through WebLogger.
     */
    class LoggingErrorListener : d_2.b_2 {

        override fun a(throwable: Throwable) {
            WebLogger.logErrorWithCause(
                throwable.message.toString(),
                throwable
            )
        }
    }
}
