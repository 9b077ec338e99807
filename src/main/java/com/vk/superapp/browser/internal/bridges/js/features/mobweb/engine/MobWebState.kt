/*
 * Immutable pair of a ScriptBuilder and a MethodSelectorView, compared by value.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb.engine

internal data class MobWebState(val adDataState: ScriptBuilder, val viewState: MethodSelectorView)
