/*
 * Builds the single OkHttpClient that the Net*Module factories pass into Retrofit, and holds the
 * BigDecimal Moshi adapter those factories register. The client has 20-second connect, read and
 * write timeouts, two application interceptors and an in-memory cookie jar. Interceptors run in
 * the order they are added, so the status rewrite wraps the User-Agent step. The User-Agent header
 * is set before the request leaves, and the rewrite sees the final response. The three version
 * strings are used only in the User-Agent header.
 */
package games.my.cloud.remotedata.di

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import cookie.MemoryCookieJar
import games.my.cloud.remotedata.BuildConfig
import java.math.BigDecimal
import java.security.Security
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Response
import org.conscrypt.Conscrypt

interface OkHttpClientModule {
    companion object {
        fun provideOkHttpClient(
            versionCode: String,
            versionName: String,
            androidVersionCode: String,
        ): OkHttpClient = OkHttpClient.Builder()
            .apply {
                // Puts a Conscrypt provider at position 1 of the JVM-wide security provider list,
                // so this affects every TLS user in the process and not just this client.
                Security.insertProviderAt(Conscrypt.newProvider(), 1)
                connectTimeout(20L, TimeUnit.SECONDS)
                readTimeout(20L, TimeUnit.SECONDS)
                writeTimeout(20L, TimeUnit.SECONDS)
                // Callers see a 403 as status 299, which is still inside the 200..299 range that
                // OkHttp and Retrofit count as successful. The error body is therefore handed to
                // the converter instead of being reported as an HTTP error.
                addInterceptor { chain ->
                    val originalRequest = chain.request()

                    val requestBuilder = originalRequest.newBuilder()
                        .method(originalRequest.method, originalRequest.body)

                    val newResponse = chain.proceed(requestBuilder.build())
                    val alterCodes = arrayOf(
                        403
                    )
                    // Example: a 403 "Forbidden" response becomes code 299 with the same body,
                    // message, request and protocol. A 404 or a 200 is returned as it is.
                    when (newResponse.code) {
                        // Report these codes as 299 so the response counts as successful
                        in alterCodes -> Response.Builder()
                            .body(newResponse.body)
                            .code(299)
                            .message(newResponse.message)
                            .request(newResponse.request)
                            .protocol(newResponse.protocol)
                            .build()

                        // Other codes pass through unchanged
                        else -> newResponse
                    }
                }

                // Add user agent
                addInterceptor { chain ->
                    val originalRequest = chain.request()
                    val originalBuilder = originalRequest.newBuilder()
                    // BuildConfig.IS_TV chooses the client token at build time, so TV and mobile
                    // builds identify themselves differently.
                    val platform = if (BuildConfig.IS_TV) {
                        "CGAndroidClientTV"
                    } else {
                        "CGAndroidClientMobile"
                    }

                    // header() replaces any existing User-Agent. With versionName "1.2.3",
                    // versionCode "45" and androidVersionCode "30" on mobile, the header is
                    // "CGAndroidClientMobile/1.2.3(45) Android/30".
                    chain.proceed(
                        originalBuilder.header(
                            "User-Agent",
                            "${platform}/$versionName($versionCode) Android/$androidVersionCode"
                        )
                            .build()
                    )
                }

                // Each call gets its own jar that starts with an empty cookie list, so cookies are
                // shared only among requests made through this client.
                val cookieJar = MemoryCookieJar()
                cookieJar.cookies = listOf()

                cookieJar(cookieJar)
            }
            .build()

        /**
         * Moshi adapter that maps JSON strings to BigDecimal and back. A string that is not a
         * number makes the BigDecimal constructor throw NumberFormatException.
         */
        object BigDecimalAdapter {
            @FromJson
            fun fromJson(string: String): BigDecimal {
                return BigDecimal(string)
            }

            @ToJson
            fun toJson(value: BigDecimal): String {
                // Writes the value as a JSON string using BigDecimal.toString, which can give
                // exponent form, for example BigDecimal("1E+3") becomes "1E+3".
                return value.toString()
            }
        }
    }
}
