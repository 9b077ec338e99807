/*
 * Builds the init script from ScriptParams and hands it to showError on the delegate's current
 * view.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.browser.internal.bridges.js.features.mobweb.ScriptBuilder.ScriptParams

private class ScriptSender(
    private val delegate: MobWebAdInjectionDelegate,
) : (ScriptParams) -> Unit {

    override fun invoke(params: ScriptParams) {
        // The safe calls skip the send when the state provider returns null or the state has no
        // view.
        delegate.stateProvider()?.view?.showError(
            ScriptBuilder.buildScript(params)
        )
    }

}
