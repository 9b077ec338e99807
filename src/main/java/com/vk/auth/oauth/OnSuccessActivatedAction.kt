/*
 * Reports a successful activation to the presenter's listener after logging the presenter tag.
 */
package com.vk.auth.oauth

import com.vk.superapp.core.utils.VKCLogger

internal class OnSuccessActivatedAction(
    private val presenter: VkOAuthServicePresenter
) : (Boolean) -> Unit {

    /**
     * The Boolean argument is ignored, so either value counts as success.
     */
    override fun invoke(p1: Boolean) {
        onSuccessActivated()
    }

    fun onSuccessActivated() {
        VKCLogger.logDebug("${presenter.tag} activated!")
        val activityDelegate = presenter.listener
        activityDelegate.onSuccessActivated()
    }

}
