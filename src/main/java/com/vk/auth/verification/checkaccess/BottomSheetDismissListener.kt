/*
 * Turns off the fragment's loading state whenever the dialog it is attached to is dismissed.
 */
package com.vk.auth.verification.checkaccess

import android.content.DialogInterface

internal class BottomSheetDismissListener(private val fragment: SmsCheckAccessBottomSheetFragment): DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) = fragment.setLoading(false)
}
