package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine

/** The mobile-web ad's data as the engine holds it; it starts with none loaded. */
internal sealed interface ScriptBuilder {
    object ScriptParams : ScriptBuilder
}

/** The mobile-web ad's view as the engine holds it; it starts not shown. */
internal sealed interface MethodSelectorView {
    object Initial : MethodSelectorView
}
