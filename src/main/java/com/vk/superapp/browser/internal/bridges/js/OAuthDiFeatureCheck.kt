/*
 * Reports whether the OAuth DI feature toggle is enabled, checking it afresh on each call.
 */
package com.vk.superapp.browser.internal.bridges.js

import com.vk.toggle.anonymous.SakFeatures

internal object OAuthDiFeatureCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return SakFeatures.Type.FEATURE_VKC_OAUTH_DI.hasFeatureEnabled()
    }
}
