package games.my.cloud.remotedata.di

import com.squareup.moshi.Moshi
import converter.MoshiConverterFactory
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
                .baseUrl("https://auth.gamehost.example/")
                .addConverterFactory(MoshiConverterFactory(moshi))
                .client(okHttpClient)
                .build()

            return retrofit.create(AuthApi::class.java)
        }
    }
}
