package com.vk.superapp.bridges

import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.internal.ApiRequest
import io.reactivex.rxjava3.core.Observable
import org.json.JSONArray

/**
 * A mini app's key-value storage on the social API (storage.get, storage.set, storage.getKeys),
 * asked off the main thread through [manager] and answered on the main thread.
 */
class StorageApi(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    /** The stored { key, value } pairs of [keys]. */
    fun get(keys: Array<String>, appId: Long): Observable<JSONArray> =
        call(JsonApiRequest("storage.get") { it.getJSONArray("response") }.apply {
            addList("keys", keys.toList())
            addLong(appId, "app_id")
        })

    /** Stores [value] under [key]; true once the API has taken it. */
    fun set(appId: Long, key: String, value: String): Observable<Boolean> =
        call(JsonApiRequest("storage.set") { it.optInt("response") == 1 }.apply {
            put("key", key)
            put("value", value)
            addLong(appId, "app_id")
        })

    /** The app's keys, [count] of them from [offset]. */
    fun getKeys(offset: Int, count: Int, appId: Long): Observable<JSONArray> =
        call(JsonApiRequest("storage.getKeys") { it.getJSONArray("response") }.apply {
            addInt(offset, "offset")
            addInt(count, "count")
            addLong(appId, "app_id")
        })

    private fun <T : Any> call(request: ApiRequest<T>): Observable<T> = callOffMain(manager, request)
}
