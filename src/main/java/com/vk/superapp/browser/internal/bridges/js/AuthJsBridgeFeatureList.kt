/*
 * Reads the auth JS bridge toggle and turns its value into a list of strings split on commas. If
 * the toggle or its value is missing, it returns an empty list instead.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.toggle.anonymous.SakFeatures

internal object AuthJsBridgeFeatureList : () -> List<String> {
    override fun invoke(): List<String> {
        val toggle =
            SakFeatures.managerSak.getToggle(SakFeatures.Type.FEATURE_VKC_AUTH_JS_BRIDGE_ANDROID)
        var list: List<String>? = null
        if (toggle != null) {
            val value = toggle.value
            if (value != null) {
                // Split keeps empty pieces and surrounding spaces, so a value of "a,,b" yields
                // three items, the middle one empty.
                list = value.split(",")
            }
        }
        if (list == null) {
            return emptyList()
        }
        return list
    }
}
