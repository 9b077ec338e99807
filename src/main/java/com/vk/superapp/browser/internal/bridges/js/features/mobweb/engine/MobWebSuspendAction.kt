/*
 * Calls onShown on the current state's view lifecycle listener; a null state, view or listener
 * skips it.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine

internal class MobWebSuspendAction(private val engine: MobWebEngine) : () -> Unit {

    override fun invoke() {
        engine.stateProvider.invoke()?.view?.lifecycleListener?.onShown()
    }

}
