package com.vk.superapp.browser.internal.bridges.js

import com.vk.superapp.browser.internal.delegates.presenters.VkPayPresenter

/**
 * The bridge the VK Pay web app's page talks to, on its screen's presenter.
 */
class JsVkPayBridge(val presenter: VkPayPresenter) : JsVkBrowserCoreBridge()
