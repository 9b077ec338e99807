/*
 * Opens the consent bottom sheet from the presenter's view, passing the selected user's photo URL
 * when one is known.
 */
package com.vk.auth.ui.fastlogin

import android.content.ContextWrapper
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.vk.auth.ui.consent.VkConsentScreenBottomSheetFragment
import com.vk.superapp.core.utils.VKCLogger

class ShowConsentSheetAction(
    private val presenter: VkFastLoginPresenter
) : () -> Unit {

    override fun invoke() {
        val state = presenter.state
        // Only LoadedUsersState has a selection, so for any other state avatarUrl is null and is
        // stored as null.
        val avatarUrl = (state as? VkFastLoginState.LoadedUsersState)?.run {
            users[index]
        }?.photoUrl()

        var context = (presenter.view as VkFastLoginView).context
        // Unwraps ContextWrapper layers until it reaches a FragmentActivity or a context that is
        // not a wrapper.
        while(context !is FragmentActivity && context is ContextWrapper) {
            context = context.baseContext
        }
        val fragmentManager = (context as? FragmentActivity)
            ?.supportFragmentManager
        val fragment = VkConsentScreenBottomSheetFragment()
            .apply {
                arguments = Bundle(1).apply {
                    putString("avatarUrl", avatarUrl)
                }
            }

        fragmentManager!!
        try {
            // Showing a dialog after state is saved throws, so the sheet is skipped in that case.
            if (!fragmentManager.isStateSaved) {
                fragment.show(fragmentManager, "ConsentScreen")
            }
        } catch (e: Exception) {
            VKCLogger.logThrowable(e)
        }
    }
}
