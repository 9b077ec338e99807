/*
 * Shows a non-cancelable rationale dialog on the platform DialogFragment, with its text, buttons
 * and optional theme read from the fragment's arguments through SmsResendState. Both buttons share
 * one GdprOnClickListener, which gets the permission source built on the host activity and a
 * callback that dismisses this fragment.
 */
package com.vk.permission

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.os.Bundle
import android.view.ContextThemeWrapper

class GdprRationaleDialogFragment : DialogFragment() {

    @Deprecated("Deprecated in Java")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Non-cancelable is set on the fragment and again on the builder, so back presses and
        // outside taps can't close it and the user must press a button.
        isCancelable = false
        // The fragment can't build a dialog without its state bundle, so missing arguments fail at
        // once.
        val args = arguments ?: throw IllegalArgumentException("No arguments.")
        val state = SmsResendState.fromBundle(args)
        val source = ActivityPermissionSource(activity)
        // Without a theme resource the activity itself is the builder's context.
        val contextThemeWrapper = state.themeResId?.let { ContextThemeWrapper(activity, it) } ?: activity
        val listener = GdprOnClickListener(source, state) { dismiss() }

        return AlertDialog
            .Builder(contextThemeWrapper)
            .setCancelable(false)
            .setMessage(state.message)
            .setPositiveButton(state.positiveText, listener)
            .setNegativeButton(state.negativeText, listener)
            .create()
    }
}
