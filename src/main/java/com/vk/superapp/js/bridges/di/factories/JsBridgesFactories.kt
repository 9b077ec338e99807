package com.vk.superapp.js.bridges.di.factories

import app.di.binding.DiBinder
import jsbridges.JsBridgesComponent

/**
 * Adds the JS bridges' bindings to a binder.
 */
object JsBridgesFactories {
    /** Keeps a JsBridgesComponent binding made earlier; binds its own provider where none is. */
    fun register(diBinder: DiBinder) {
        diBinder.registerIfAbsent(JsBridgesComponent::class, JsBridgesComponent.Provider())
    }
}
