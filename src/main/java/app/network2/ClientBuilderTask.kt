/*
 * Builds the configured OkHttpClient as a Callable, which OkHttpClientProvider submits to an
 * executor. It starts from a default client and, when enabled, installs a pinned trust manager for
 * TLS. It then adds interceptors for the user agent, retries, domain fallback and the optional
 * owner and screen headers, and attaches a cookie jar. OkHttp runs application interceptors in the
 * order they are added here.
 */
package app.network2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Looper
import app.config.owner.OwnerHeaderInterceptor
import app.config.owner.XOwnerConfig
import app.network.interceptor.DomainFallbackInterceptor
import app.network.interceptor.RetryInterceptor
import com.vk.api.sdk.okhttp.UserAgentInterceptor
import com.vk.api.sdk.utils.DefaultUserAgent
import com.vk.core.util.Screen
import com.vk.log.L
import cookies.AppCookieJar
import java.util.concurrent.Callable
import net.quanetra.PinnedTrustManager
import network.interceptors.ScreenHeaderInterceptor
import okhttp3.OkHttpClient

internal class ClientBuilderTask(
    val context: Context,
    val quaneTraEnabled: Boolean,
    val provider: OkHttpClientProvider,
    val ignoreHostFromDomain: () -> Boolean,
    val ownerConfig: XOwnerConfig,
    val extraInterceptor: (() -> String)?,
) : Callable<OkHttpClient> {

    override fun call(): OkHttpClient {
        // A new DefaultClientProvider is made on each call, so this base client is not taken from
        // any other provider's cache.
        val base = OkHttpClientProvider.DefaultClientProvider(context.applicationContext).provideClient()

        // If the package lookup fails it yields null, and the user agent then uses an empty
        // version name and version code.
        val packageInfo: PackageInfo? = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: Exception) {
            null
        }

        // The user agent name joins "SAK_", the trimmed sak_version meta-data value and the
        // package name in parentheses. A missing key prints as "null" through the string template.
        return base.newBuilder()
            .apply {
                if (quaneTraEnabled) {
                    val trustManagerProvider = provider.trustManagerProvider
                    // Trust manager backed by the pinned certificate store
                    val trustManager: PinnedTrustManager = if (trustManagerProvider.b) {
                        trustManagerProvider.c.value
                    } else {
                        // This branch builds a new PinnedTrustManager from the provider's
                        // certificate store, which OkHttpClientProvider's init sets before
                        // submitting this task.
                        PinnedTrustManager(trustManagerProvider.certificateStore)
                    }
                    // Running on the main thread is only logged; the build still continues.
                    if (Looper.getMainLooper() == Looper.myLooper()) {
                        L.error("error! don't call from main thread!")
                    }

                    // If installing the socket factory fails, the error is logged and the client
                    // keeps the base client's TLS setup.
                    try {
                        sslSocketFactory(trustManager.socketFactory, trustManager)
                    } catch (t: Exception) {
                        L.warn(t)
                    }
                }
            }
            .addInterceptor(
                UserAgentInterceptor(
                    DefaultUserAgent(
                        "SAK_" + "${
                            context.packageManager
                                .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                                .metaData.get("sak_version")
                        }".trim() + "(" + context.packageName + ")",
                        packageInfo?.versionName.orEmpty(),
                        packageInfo?.versionCode?.toString().orEmpty(),
                        Screen.e(context)
                    )
                )
            )
            .addInterceptor(RetryInterceptor(RetryInterceptor.RetryConfig()))
            .addInterceptor(DomainFallbackInterceptor(ignoreHostFromDomain))
            .apply {
                // The owner header interceptor is added only when the config is enabled, and it
                // receives the config's apiMethods.
                if (ownerConfig.isEnabled) {
                    addInterceptor(OwnerHeaderInterceptor(ownerConfig.apiMethods))
                }

                // When the extra lambda is given, it is wrapped in a ScreenHeaderInterceptor,
                // which is the last interceptor added.
                extraInterceptor?.also {
                    addInterceptor(ScreenHeaderInterceptor(it))
                }
            }
            .cookieJar(AppCookieJar(context))
            .build()
    }
}
