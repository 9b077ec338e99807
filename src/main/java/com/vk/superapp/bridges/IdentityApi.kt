package com.vk.superapp.bridges

import app.model.AppsCatalogModel
import com.google.gson.Gson
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.contract.AppsCatalogMapper
import com.vk.superapp.api.core.SuperappApiCore
import identity.AppsGetResponseDto
import io.reactivex.rxjava3.core.Single

/**
 * The user's identity card (identity.getCard): the phones, emails and addresses kept to share with
 * mini apps, read off the main thread through [manager] and heard on the main thread. The reply is
 * read as [AppsGetResponseDto] and mapped by [AppsCatalogMapper].
 */
class IdentityApi(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    fun getCard(): Single<AppsCatalogModel> =
        callOffMain(manager, JsonApiRequest("identity.getCard") {
            Gson().fromJson(it.getJSONObject("response").toString(), AppsGetResponseDto::class.java)
        }).map { AppsCatalogMapper(1, null, null, null, null, 0, 0).invoke(it) as AppsCatalogModel }.singleOrError()
}
