/*
 * Failure reply for the JS bridge, serialized with a type field defaulting to the failure event
 * name.
 */
package app.events

import com.google.gson.annotations.SerializedName
import com.vk.superapp.base.js.bridge.JsResponse

data class VerifyUserServicesError(
    @field:SerializedName("type") private val type: String = "VKWebAppVerifyUserServicesInfoFailed"
) : JsResponse {

    override fun toString(): String = "Error(type=$type)"
}
