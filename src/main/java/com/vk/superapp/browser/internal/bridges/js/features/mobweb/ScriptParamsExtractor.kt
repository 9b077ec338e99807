/*
 * Exposes ScriptBuilder.buildScript as a lambda from ScriptParams to the rendered JavaScript
 * string.
 */
package com.vk.superapp.browser.internal.bridges.js.features.mobweb

import com.vk.superapp.browser.internal.bridges.js.features.mobweb.ScriptBuilder.ScriptParams

private val ScriptParamsExtractor = { params: ScriptParams ->
    ScriptBuilder.buildScript(params)
}
