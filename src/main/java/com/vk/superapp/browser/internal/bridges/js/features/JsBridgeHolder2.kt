/*
 * Holds a JsVkBrowserCoreBridge reference and has no other state or behavior.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge

class JsBridgeHolder2(val bridge: JsVkBrowserCoreBridge)
