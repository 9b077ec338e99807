/*
 * On click, passes the stored entry's OAuth service to the container's oauthClickListener, and
 * does nothing when no listener is set.
 */
package com.vk.auth.ui

import android.view.View

internal class ServiceInfoClickListener(
    val container: VkOAuthContainerView,
    val serviceInfo: VkOAuthServiceInfo
) : View.OnClickListener {

    override fun onClick(view: View?) {
        container.oauthClickListener?.invoke(serviceInfo.oAuthService)
    }
}
