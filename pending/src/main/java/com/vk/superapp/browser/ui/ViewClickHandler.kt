/*
 * Forwards a view click to the presenter's UI callback as a button click, ignoring which view was
 * clicked.
 */
package com.vk.superapp.browser.ui

import android.view.View

private class ViewClickHandler(private val browserView: VkBrowserView) : Function1<View, Unit> {
    override operator fun invoke(it: View) {
        browserView.presenter.getUiCallback().onButtonClick()
    }
}
