/*
 * Forwards any survey failure to the bridge as an error for the method type given at construction,
 * with no extra data.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class JsSurveyErrorHandler(private val delegate: JsSurveyDelegate, private val type: JsApiMethodType) : Function1<Throwable, Unit> {
    override fun invoke(error: Throwable) {
        delegate.bridge.reportError(type, error, null)
    }
}
