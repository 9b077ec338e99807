package com.vk.superapp.bridges

import com.google.gson.Gson
import com.vk.api.sdk.VKApiManager
import com.vk.superapp.api.contract.RestoreConfirmResultMapper
import com.vk.superapp.api.contract.RestoreInstantAuthMapper
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.restore.VkRestoreConfirmInstantResult
import com.vk.superapp.api.dto.restore.VkRestoreInstantAuth
import io.reactivex.rxjava3.core.Single
import restore.RestoreInstantAuthDto

/**
 * A sign-in started on another device that waits for this user's answer, by the [code] its
 * notice carries: what it is (auth.getAuthByNotifyInfo) and the answer (auth.confirmAuthByNotify),
 * asked off the main thread and heard on it.
 */
class RestoreApi(private val manager: () -> VKApiManager = SuperappApiCore::getApiManager) {

    fun getAuthByNotifyInfo(code: Int): Single<VkRestoreInstantAuth> = callOffMain(manager, JsonApiRequest("auth.getAuthByNotifyInfo") {
        RestoreInstantAuthMapper(Gson().fromJson(it.getJSONObject("response").toString(), RestoreInstantAuthDto::class.java))
    }.apply { addInt(code, "code") }).singleOrError()

    /** Allows ([isConfirmed]) or denies the sign-in. */
    fun confirmAuthByNotify(code: Int, isConfirmed: Boolean): Single<VkRestoreConfirmInstantResult> =
        callOffMain(manager, JsonApiRequest("auth.confirmAuthByNotify") { RestoreConfirmResultMapper()(it.getInt("response")) }.apply {
            addInt(code, "code")
            addInt(if (isConfirmed) 1 else 0, "allow")
        }).singleOrError()
}
