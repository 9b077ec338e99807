package com.vk.superapp.bridges

import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.app.AppPermissions
import com.vk.superapp.api.internal.ApiRequest
import io.reactivex.rxjava3.core.Observable

/**
 * What a mini app may read of the user's data (apps.getPermissions) and the user's grant of one
 * more (apps.requestPermission), asked off the main thread through [manager] and heard on the main
 * thread.
 */
class PermissionApi(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    /** The app's terms and privacy links and the permissions the user has granted it. */
    fun getPermissions(appId: Long): Observable<AppPermissions> = call(JsonApiRequest("apps.getPermissions") {
        val json = it.getJSONObject("response")
        val granted = json.optJSONArray("granted_permissions")
        AppPermissions(
            json.optString("terms_link").ifEmpty { null },
            json.optString("privacy_policy_link").ifEmpty { null },
            null,
            List(granted?.length() ?: 0) { index -> granted!!.getString(index) }
        )
    }.apply { addLong(appId, "app_id") })

    /** Grants the app [permission]; true once the API has taken it. */
    fun requestPermission(appId: Long, permission: String): Observable<Boolean> =
        call(JsonApiRequest("apps.requestPermission") { it.optInt("response") == 1 }.apply {
            addLong(appId, "app_id")
            put("permission", permission)
        })

    private fun <T : Any> call(request: ApiRequest<T>): Observable<T> = callOffMain(manager, request)
}
