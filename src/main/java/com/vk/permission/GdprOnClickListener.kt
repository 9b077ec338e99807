package com.vk.permission

import android.app.Activity
import android.content.DialogInterface
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment

/**
 * Buttons of the GDPR rationale dialogs: the positive one asks the [state]'s permissions through
 * [source]; the negative one reports them to the source's [PermissionResultCallback] as not
 * granted. Either way the dialog is closed first.
 */
class GdprOnClickListener(
    private val source: PermissionSource,
    private val state: SmsResendState,
    private val dismiss: () -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        dismiss()
        val host: Any = when (source) {
            is FragmentPermissionSource -> source.fragment
            is ActivityPermissionSource -> source.activity
            else -> return
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            when (host) {
                is Fragment -> host.requestPermissions(state.permissions, state.requestCode)
                is Activity -> ActivityCompat.requestPermissions(host, state.permissions, state.requestCode)
            }
        } else {
            (host as? PermissionResultCallback)?.onRequestPermissionsResult(state.requestCode, state.permissions)
        }
    }
}
