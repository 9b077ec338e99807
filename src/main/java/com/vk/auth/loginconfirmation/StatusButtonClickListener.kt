/*
 * Sends a status button click to the fragment's presenter as handleStatus, with the status type
 * captured when the listener was created.
 */
package com.vk.auth.loginconfirmation

import android.view.View

class StatusButtonClickListener(
    val fragment: LoginConfirmationFragment,
    val statusType: VkLoginConfirmationStatusType
) : View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.presenter as LoginConfirmationPresenter).handleStatus(statusType)
    }
}
