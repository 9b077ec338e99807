/*
 * Turns a JSON API response into one of two result shapes, chosen by the constructor's kind. Kind
 * 0 builds an AuthResponse from the "response" object's optional profile and auth_info sections
 * plus a status code. Any other kind builds a map from scope string to allowed flag. The declared
 * result type is Any?, so callers must cast it to match the kind they passed.
 */
package auth

import auth.model.VkAuthAppScope

import qrauth.AuthInfo
import qrauth.ClientInfo
import qrauth.DeviceInfo
import qrauth.AuthResponse
import qrauth.Agreement
import qrauth.ProfileInfo

import jsonutil.JsonUtils
import com.vk.superapp.api.dto.qr.ModalAuthFlowType
import com.vk.superapp.api.internal.ApiRequest

import oauth.OAuthProviderEntry

import org.json.JSONException
import org.json.JSONObject

/**
 * kind picks the parse branch: 0 means auth-info parsing, and every other value means the
 * scope-permission map.
 */
class ResponseParser(method: String, val kind: Int) : ApiRequest<Any?>(method) {

    @Throws(JSONException::class)
    override fun parseResponse(json: JSONObject): Any? = when (kind) {
        0 -> {
            // getJSONObject throws JSONException when "response" is missing or is not an object,
            // and the @Throws declaration passes that on to the caller.
            val response = json.getJSONObject("response")
            // profile stays null when the "profile" key is absent; photo uses photo_200 if it is
            // present and otherwise falls back to photo_50.
            val profile = response.optJSONObject("profile")?.let { profile ->
                ProfileInfo(
                    firstName = profile.optString("first_name"),
                    lastName = profile.optString("last_name"),
                    phone = JsonUtils.optNullableString("phone", profile),
                    photo = JsonUtils.optNullableString("photo_200", profile) ?: profile.optString("photo_50")
                )
            }

            // Inside auth_info, client_info may be absent, but when present its name and
            // is_official must exist because the get calls throw otherwise; device_info must be
            // present because of the non-null assertion. A flow_type of 1 selects MvkAuthFlow,
            // while any other value, or a missing one that defaults to 0, selects QrAuthFlow.
            val authInfo = response.optJSONObject("auth_info")?.let { authInfo ->
                AuthInfo(
                    domain = authInfo.optString("domain"),
                    clientInfo = authInfo.optJSONObject("client_info")?.let { clientInfo ->
                        ClientInfo(
                            id = clientInfo.optInt("id"),
                            name = clientInfo.getString("name"),
                            icon = JsonUtils.optNullableString("icon_150", clientInfo) ?: clientInfo.optString("icon_75"),
                            isOfficial = clientInfo.getBoolean("is_official"),
                            scopes = clientInfo.optJSONArray("scopes")?.let { scopesObject ->
                                (0 until scopesObject.length()).map { index ->
                                    VkAuthAppScope.parse(scopesObject.getJSONObject(index))
                                }
                            },
                            agreements = clientInfo.optJSONArray("agreements")?.let { agreementsObject ->
                                (0 until agreementsObject.length()).map { index ->
                                    agreementsObject.getJSONObject(index).run {
                                        // Each agreements element must be a JSON object; a missing
                                        // name or uri becomes an empty string through optString.
                                        Agreement(
                                            name = optString("name"),
                                            uri = optString("uri")
                                        )
                                    }
                                }
                            }
                        )
                    },
                    deviceInfo = authInfo.optJSONObject("device_info")!!.let { deviceInfo ->
                        DeviceInfo(
                            name = deviceInfo.optString("name"),
                            ip = deviceInfo.optString("ip"),
                            location = deviceInfo.optString("location"),
                            locationMap = deviceInfo.optString("location_map"),
                            browserName = deviceInfo.optString("browser_name")
                        )
                    },
                    flowType = if (authInfo.optInt("flow_type", 0) == 1) ModalAuthFlowType.MvkAuthFlow else ModalAuthFlowType.QrAuthFlow,
                    authId = authInfo.optString("auth_id")
                )
            }

            // status falls back to 0 when the key is absent.
            AuthResponse(
                profile = profile,
                authInfo = authInfo,
                status = response.optInt("status")
            )
        }
        else -> {
            // A missing or non-array "response" yields an empty map. Elements that are not objects
            // are dropped by mapNotNull, and objects lacking scope or allowed throw. With
            // duplicate scopes, associateBy keeps the last entry, so
            // [{"scope":"a","allowed":true},{"scope":"a","allowed":false}] gives {a=false}.
            json.optJSONArray("response")?.run {
                (0 until length()).mapNotNull { index ->
                    optJSONObject(index)?.run {
                        OAuthProviderEntry(
                            scope = getString("scope"),
                            allowed = getBoolean("allowed")
                        )
                    }
                }
            }?.associateBy({ it.scope }, { it.allowed }) ?: emptyMap<String, Boolean>()
        }
    }
}
