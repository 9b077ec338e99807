/*
 * Plain holder exposing one JsVkBrowserCoreBridge as a read-only property.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

internal class JsBridgeHolder(val bridge: JsVkBrowserCoreBridge)
