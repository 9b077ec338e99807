/*
 * Groups what one browser session needs: context, error reporter, id, fragment host and sharing
 * controller, plus a composite for its Rx subscriptions.
 */
package com.vk.superapp.browser.ui

import android.content.Context
import com.vk.superapp.browser.internal.browser.AppsErrorReporter
import com.vk.superapp.browser.internal.utils.share.SharingController
import io.reactivex.rxjava3.disposables.CompositeDisposable

internal class BrowserSession(
    val context: Context,
    val browserConfig: AppsErrorReporter,
    val id: Long,
    val listener: VkBrowserView.FragmentHost,
    val sharingController: SharingController
) {
    /**
     * Subscriptions tied to this session are collected here so they can be disposed together.
     */
    val disposables = CompositeDisposable()

}
