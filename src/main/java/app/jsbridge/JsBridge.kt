/*
 * Exposes a method that a web page's JavaScript can call: its JSON argument is parsed with Gson,
 * filled with defaults and validated, and the outcome goes to respond.
 */
package app.jsbridge

import android.webkit.JavascriptInterface
import app.params.GrantedPermissionsParams
import com.google.gson.Gson
import com.vk.superapp.base.js.bridge.JsParsedRequest

interface JsBridge {

    @JavascriptInterface
    fun VKWebAppGetGrantedPermissions(json: String) {
        try {
            val args = Gson().fromJson(json, GrantedPermissionsParams::class.java)
            val data = GrantedPermissionsParams.withDefaults(args)
            GrantedPermissionsParams.validate(data)
            respond(JsParsedRequest(data, json));
        } catch (ex: Exception) {
            // An exception from any of these steps is wrapped as a failure result instead of being
            // thrown.
            respond(JsParsedRequest(JsParsedRequest.Failure(ex), json));
        }
    }

    fun respond(result: JsParsedRequest<GrantedPermissionsParams>)

}
