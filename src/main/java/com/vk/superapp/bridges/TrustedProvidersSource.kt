package com.vk.superapp.bridges

import com.vk.api.external.InternalMethodCall
import com.vk.superapp.api.core.SuperappApiCore
import io.reactivex.rxjava3.core.Single
import trusted.TrustedProvider

/**
 * The apps the API trusts to hand out silent tokens (auth.getJalsaVelProviders, asked
 * anonymously): each item's package, signing SHA and weight.
 */
class TrustedProvidersSource {
    fun fetch(): Single<List<TrustedProvider>> = Single.fromCallable {
        val call = InternalMethodCall.Builder().forceAnonymous(true).method("auth.getJalsaVelProviders").build()
        SuperappApiCore.getApiManager().execute(call) { reply ->
            val items = reply.getJSONObject("response").getJSONArray("items")
            List(items.length()) { index ->
                val item = items.getJSONObject(index)
                TrustedProvider(item.getString("app_package"), item.optString("app_sha").ifEmpty { null }, item.optInt("weight"))
            }
        }
    }
}
