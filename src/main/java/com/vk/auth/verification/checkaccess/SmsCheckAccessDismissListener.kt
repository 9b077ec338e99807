/*
 * Finishes the fragment's hosting activity when the dialog closes; nothing happens if the fragment
 * has no activity.
 */
package com.vk.auth.verification.checkaccess

import android.content.DialogInterface

internal class SmsCheckAccessDismissListener(private val fragment: SmsCheckAccessFragment): DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        fragment.activity?.finish()
    }
}
