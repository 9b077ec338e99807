package com.vk.superapp.base.js.bridge

import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter

/** A typed bridge that is handed its screen's presenter (the geodata and ads bridges); named so by its callers. */
interface PresenterAwareBridge {
    fun attachPresenter(presenter: VkUiPresenter)
}
