/*
 * Sends a click to one of three screens by an integer type: 0 triggers restore on the fullscreen
 * password presenter, 1 goes to the fast-login view's delegate, and any other value runs the check
 * presenter's action.
 */
package com.vk.auth.fullscreenpassword

import android.view.View
import com.vk.auth.base.AuthScreenView
import com.vk.auth.ui.fastlogin.VkFastLoginView
import com.vk.auth.verification.base.BaseCheckFragment
import com.vk.auth.verification.base.CheckPresenter

class ViewClickListener(private val target: AuthScreenView, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        // The target must be the class that matches type; a mismatched pair throws
        // ClassCastException on click.
        when (type) {
            0 -> ((target as FullscreenPasswordFragment).getPresenter() as FullscreenPasswordAuthPresenter).onRestoreClicked()
            1 -> (target as VkFastLoginView).delegate.onClick()
            else -> ((target as BaseCheckFragment<*>).getPresenter() as CheckPresenter).onActionClick()
        }
    }
}
