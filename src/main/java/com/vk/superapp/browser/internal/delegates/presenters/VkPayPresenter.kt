package com.vk.superapp.browser.internal.delegates.presenters

import com.vk.superapp.browser.ui.VKPaySuperAppFragment
import presenter.VkBrowserPresenter

/**
 * The presenter of the VK Pay web app's screen.
 */
class VkPayPresenter(val host: VKPaySuperAppFragment, dataProvider: AppPresenter) : VkBrowserPresenter(host, dataProvider)
