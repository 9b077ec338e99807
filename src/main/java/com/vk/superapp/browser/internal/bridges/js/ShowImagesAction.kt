/*
 * Opens an image preview for a web app and reports the outcome on SHOW_IMAGES. An index outside
 * the list reports INVALID_PARAMS without calling the router. A valid index goes to the UI router,
 * and its Boolean result picks success or UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.api.dto.app.WebImage
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.ui.router.BaseBrowserSuperrappUiRouter
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONObject
import bridges.SuperappBridges

internal class ShowImagesAction(
    private val index: Int,
    private val images: List<WebImage>,
    private val bridge: JsVkBrowserCoreBridge,
) : () -> Unit {
    override fun invoke(): Unit {
        // With three images, indexes 0 to 2 pass, while -1 and 3 fall to INVALID_PARAMS. An empty
        // list rejects every index.
        if (index >= 0 && index < images.size) {
            if ((SuperappBridges.getUiRouterBridge() as BaseBrowserSuperrappUiRouter).openImagesPreview(
                    index,
                    images,
                )
            ) {
                // The success reply carries {"result": true} and is only sent after the router
                // confirms that the preview opened.
                bridge.reportSuccess(
                    JsApiMethodType.SHOW_IMAGES,
                    JSONObject().put("result", true),
                )
            } else {
                bridge.reportError(
                    JsApiMethodType.SHOW_IMAGES,
                    VkAppsErrors.Client.UNKNOWN_ERROR,
                )
            }
        } else {
            bridge.reportError(
                JsApiMethodType.SHOW_IMAGES,
                VkAppsErrors.Client.INVALID_PARAMS,
            )
        }
    }
}
