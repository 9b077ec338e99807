/*
 * Retry handler for a browser load: it hides the loading view and the error container, shows
 * progress, then asks the presenter to reload.
 */
package com.vk.superapp.browser.ui

import android.view.View
import android.view.ViewGroup
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.show

class LoadingRetryClickListener(
    private val loadingView: ViewGroup,
    private val browserView: VkBrowserView
) : View.OnClickListener {
    override fun onClick(v: View?) {
        loadingView.setInvisible()
        browserView.apply {
            errorContainer?.setInvisible()
            progressView?.show()
            presenter.reload()
        }
    }
}
