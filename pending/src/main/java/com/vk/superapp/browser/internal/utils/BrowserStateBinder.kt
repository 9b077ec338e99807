/*
 * Pairs a BrowserState with a listener, and exposes that same listener typed as
 * VkBrowserView.Callback through the view property.
 */
package com.vk.superapp.browser.internal.utils

import com.vk.superapp.browser.ui.BrowserLayoutListener
import com.vk.superapp.browser.ui.VkBrowserView
import state.BrowserState

internal class BrowserStateBinder(val state: BrowserState, view: BrowserLayoutListener) : StateBinder {
    val view: VkBrowserView.Callback = view
}
