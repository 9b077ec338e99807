/*
 * Builds the Retrofit proxy for AuthApi on top of a supplied OkHttpClient, so timeouts,
 * interceptors and cookies come from that client. JSON goes through a Moshi instance that
 * registers OkHttpClientModule's BigDecimalAdapter. The base URL comes from the system property
 * "gamehost.url" when it is set, and otherwise falls back to the auth host. NetCloudModule and
 * NetExtAuthModule read the same property, so setting it sends all three APIs to one host. Each
 * call builds fresh Moshi and Retrofit instances.
 */
package games.my.cloud.remotedata.di

import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import games.my.cloud.remotedata.AuthApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

interface NetAuthModule {
    companion object {
        fun provideNetwork(okHttpClient: OkHttpClient): AuthApi {
            val moshi = Moshi.Builder()
                .add(OkHttpClientModule.Companion.BigDecimalAdapter)
                .build()
            val retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("gamehost.url") ?: "https://auth.gamehost.example/")
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .client(okHttpClient)
                .build()

            return retrofit.create(AuthApi::class.java)
        }
    }
}
