/*
 * Hands an already built script string to showError on the delegate's current view, and does
 * nothing when the state or view is null.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

private class ScriptStringSender(
    private val delegate: MobWebAdInjectionDelegate,
) : (String) -> Unit {

    override fun invoke(script: String) {
        delegate.stateProvider()?.view?.showError(script)
    }

}
