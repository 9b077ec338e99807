/*
 * Reports whether the auth JS bridge feature toggle is enabled, as a no-argument Boolean function
 * object.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.toggle.anonymous.SakFeatures

internal object AuthJsBridgeFeatureCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return SakFeatures.Type.FEATURE_VKC_AUTH_JS_BRIDGE_ANDROID.hasFeatureEnabled()
    }
}
