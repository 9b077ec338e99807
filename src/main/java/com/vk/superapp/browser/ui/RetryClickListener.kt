/*
 * Click listener that closes the given browser fragment on any click.
 */
package com.vk.superapp.browser.ui

import android.view.View

class RetryClickListener(
    private val fragment: VkBrowserFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.close()
    }
}
