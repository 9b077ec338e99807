/*
 * Answers CHECK_BANNER_AD with success, carrying the delegate's banner info with its result field
 * read from the bridge view's settings.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class CheckBannerAdCallback(
    private val delegate: JsAdsDelegateOld,
) : () -> Unit {

    override fun invoke() {
        delegate.bridge.sendSuccess(
            JsApiMethodType.CHECK_BANNER_AD,
            delegate.getBannerAdInfo(getResultFromSettings = true)
        )
    }
}
