/*
 * Creates the Retrofit proxy for ExtAuthApi from the given OkHttpClient, with Moshi plus
 * OkHttpClientModule's BigDecimalAdapter as converter. The base URL is the "gamehost.url" system
 * property when present, otherwise the partner-auth host. It is a singleton object rather than a
 * companion, yet it follows the same build steps as NetAuthModule and NetCloudModule.
 */
package games.my.cloud.remotedata.di

import com.squareup.moshi.Moshi
import retrofit2.converter.moshi.MoshiConverterFactory
import extauth.ExtAuthApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit

object NetExtAuthModule {
    fun provideNetwork(okHttpClient: OkHttpClient): ExtAuthApi {
        val moshi = Moshi.Builder()
            .add(OkHttpClientModule.Companion.BigDecimalAdapter)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(System.getProperty("gamehost.url") ?: "https://partner-auth.gamehost.example/")
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()

        return retrofit.create(ExtAuthApi::class.java)
    }
}
