/*
 * Sends app requests to a list of users through "execute.appsSendRequests" and reports true
 * whatever the response body holds.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.dto.common.id.UserId
import com.vk.superapp.api.internal.ApiRequest
import org.json.JSONObject

internal class SendAppRequests: ApiRequest<Any?> {

    constructor(method: String): super(method)

    constructor(appId: Long, requestKey: String, userIds: ArrayList<UserId>):
            super("execute.appsSendRequests") {
        params.put("app_id", appId.toString())
        // The user ids are joined with commas, each written through its toString.
        put("user_ids", userIds.joinToString(separator = ",", transform = { it.toString() }))
        put("request_key", requestKey)
        params.put("func_v", 2.toString())
    }

    override fun parseResponse(responseJson: JSONObject): Any? {
        // Any response that reaches parsing yields true, and its content is never read.
        return true
    }
}
