/*
 * Turns a loaded WebAppInfo into an asynchronous result: a fresh ResultSubject goes to a
 * CancelSubscriptionRunnable posted on the content view, and o_2 of that subject is returned.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebAppInfo
import io.reactivex.rxjava3.internal.operators.observable.o_2
import subjects.ResultSubject

private class AppInfoRequestFunction(private val browserView: VkBrowserView) : Function1<WebAppInfo, Any> {
    override operator fun invoke(webAppInfo: WebAppInfo): Any {
        val subject = ResultSubject.create()
        val callback = CancelSubscriptionRunnable(browserView, webAppInfo, subject)
        // With no content view the runnable is never posted, but the subject is still returned.
        browserView.contentView?.post(callback)
        return o_2(subject)
    }
}
