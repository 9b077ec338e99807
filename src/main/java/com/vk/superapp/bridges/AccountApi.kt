package com.vk.superapp.bridges

import api.RootReplyParser
import com.google.gson.JsonObject
import com.vk.api.external.InternalMethodCall
import com.vk.superapp.api.dto.auth.InitPasswordCheckAccessFactor
import com.vk.superapp.api.generated.ApiRequest as GeneratedApiRequest
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import requests.toApiCommand
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.contract.GeneratedSuperappApi
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.api.dto.account.ProfileShortInfo
import com.vk.superapp.api.internal.ApiRequest
import com.vk.superapp.api.internal.quietCall
import com.vk.superapp.api.internal.oauthrequests.WebAuthUrlRequest
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import org.json.JSONObject
import toggle.support.SupportedTogglesManager

/**
 * The account methods of the kit's API (the account group AccountContracts' calls take).
 */
class AccountApi(private val manager: () -> com.vk.api.sdk.VKApiManager = SuperappApiCore::getApiManager) : GeneratedSuperappApi.Account() {
    /**
     * The signed-in user's email for app [appId] with the API's sign of it (account.getEmail),
     * asked off the main thread and heard on the main thread.
     */
    fun getEmail(appId: Long): Observable<account.AccountSignedResponse> = signed("account.getEmail", "email", appId)

    /** The signed-in user's phone number for app [appId] with its sign (account.getPhoneNumber). */
    fun getPhoneNumber(appId: Long): Observable<account.AccountSignedResponse> = signed("account.getPhoneNumber", "phone_number", appId)

    private fun signed(method: String, field: String, appId: Long): Observable<account.AccountSignedResponse> =
        callOffMain(manager, object : ApiRequest<account.AccountSignedResponse>(method) {
            override fun parseResponse(responseJson: JSONObject): account.AccountSignedResponse {
                val json = responseJson.getJSONObject("response")
                return account.AccountSignedResponse(json.getString("sign"), json.getString(field))
            }
        }.apply { addLong(appId, "app_id") })

    /**
     * Starts a check of the signed-in user's access (auth.initPasswordCheck) for the phone of
     * [phoneMask]; with [factor] the server sends that factor's code. Heard on the main thread.
     */
    fun initPasswordCheck(phoneMask: String?, factor: InitPasswordCheckAccessFactor?): Single<JsonObject> {
        val call = GeneratedApiRequest("auth.initPasswordCheck", RootReplyParser<JsonObject>(JsonObject::class.java))
        if (phoneMask != null) call.addParam("phone_mask", phoneMask)
        if (factor != null) call.addParam("access_factor", factor.value)
        val request = toApiCommand(call)
        return request.toObservable(null).singleOrError().observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * The signed-in user's short profile (account.getProfileShortInfo); with [superAppToken] it is
     * the profile of that token's user.
     */
    fun getProfileShortInfo(checkHash: String? = null, superAppToken: String? = null): Single<ProfileShortInfo> =
        quietCall {
            ProfileRequest().apply {
                putParam("check_hash", checkHash)
                putParam("super_app_token", superAppToken)
            }.execute(SuperappApiCore.getApiManager())
        }.singleOrError()

    /**
     * The toggles of [keys] for a user not signed in (account.getToggles, asked anonymously): the
     * reply's version and each item's id, state and value.
     */
    fun getToggles(keys: List<String>): Observable<SupportedTogglesManager.SupportedToggles> =
        quietCall {
            val call = InternalMethodCall.Builder().forceAnonymous(true).method("account.getToggles")
                .args("toggles", keys.joinToString(",")).build()
            SuperappApiCore.getApiManager().execute(call) { reply ->
                val json = reply.getJSONObject("response")
                val items = json.getJSONArray("items")
                SupportedTogglesManager.SupportedToggles(
                    json.optInt("version"),
                    List(items.length()) { index ->
                        val item = items.getJSONObject(index)
                        SupportedTogglesManager.Toggle(item.getString("id"), item.optBoolean("enabled"), item.optString("value").ifEmpty { null })
                    }
                )
            }
        }

    /**
     * An access token of the mini app [provider] names for its scopes, made from the session it
     * carries, else from [accessToken], else from the signed-in user's: a
     * [WebAuthUrlRequest] posted to `<API host>/oauth/app_token`; an API error 2xx means the user
     * has not granted the scopes yet. Asked off the main thread and heard on the main thread.
     */
    fun auth(provider: auth.AccessProvider, accessToken: String?): Observable<AuthToken> =
        quietCall {
            val manager = manager()
            AuthToken(WebAuthUrlRequest(manager.okHttpExecutor().baseUrl() + "/oauth/app_token", provider, accessToken).execute(manager).accessToken)
        }.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    /** A mini app's access token. */
    class AuthToken(val value: String)

    private class ProfileRequest : ApiRequest<ProfileShortInfo>("account.getProfileShortInfo") {
        override fun parseResponse(responseJson: JSONObject): ProfileShortInfo {
            val json = responseJson.getJSONObject("response")
            val userId = json.getLong("user_id")
            return ProfileShortInfo(
                userId,
                json.optString("first_name").ifEmpty { null },
                json.optString("last_name").ifEmpty { null },
                json.optString("phone").ifEmpty { null },
                json.optString("photo_200").ifEmpty { null },
                json.optString("email").ifEmpty { null },
                json.optString("user_hash").ifEmpty { null },
                json.optJSONObject("app")?.let { ProfileShortInfo.AppInfo(it.getInt("id"), UserId(userId)) },
            )
        }
    }
}
