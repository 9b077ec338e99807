/*
 * Passes a result to one of two handlers, chosen by the integer given at construction, and casts
 * both constructor objects to what that handler expects. With type 0 it copies updated
 * people-search params from the event into the fragment and marks the search view as having params
 * applied. Any other type sends the auth result's access token and the given scope as JSON, as a
 * success event for the auth-token bridge method.
 */
package com.vk.search.restore

import auth.AuthResult
import com.vk.internal.core.ui.search.BaseVkSearchView
import com.vk.search.VkEventPeopleParamsUpdated
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsAndroidBridge
import io.reactivex.rxjava3.functions.Consumer
import org.json.JSONObject

class ActionConsumer(private val clazz: Any, private val type: Int, private val clazz2: Any) :
    Consumer<Any> {
    // The type selects which of the two callbacks this instance stands for.
    override fun accept(result: Any) {
        when (type) {
            0 -> {
                val fragment = clazz as VkRestoreSearchFragment
                val s = clazz2 as BaseVkSearchView
                val d = result as VkEventPeopleParamsUpdated
                val searchParams = fragment.searchParams
                searchParams.copyFrom(d.params)
                // Checked after copyFrom, so the flag reflects the merged params; returning to
                // defaults clears it.
                s.setParamsApplied(!searchParams.isDefault)
            }

            else -> {
                val authData = result as AuthResult
                val scope = clazz as String
                val bridge = clazz2 as JsAndroidBridge

                val json = JSONObject().apply {
                    put("access_token", authData.accessToken)
                    put("scope", scope)
                }
                bridge.sendSuccessEvent(JsApiMethodType.GET_AUTH_TOKEN, json)
            }
        }
    }
}
