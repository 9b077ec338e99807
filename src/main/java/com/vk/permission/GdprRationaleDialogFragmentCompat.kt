/*
 * Does the same as the platform rationale dialog, but on the AndroidX DialogFragment with the
 * appcompat AlertDialog. It can also route the permission flow through a parent fragment.
 */
package com.vk.permission

import android.app.Dialog
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

class GdprRationaleDialogFragmentCompat : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        val args = arguments ?: throw IllegalArgumentException("No arguments.")
        val state = SmsResendState.fromBundle(args)
        // Inside a parent fragment, results go through that fragment's permission source.
        // Otherwise the host activity is used, and requireActivity throws if the fragment isn't
        // attached.
        val source = parentFragment?.let(::FragmentPermissionSource) ?: ActivityPermissionSource(requireActivity())
        val listener = GdprOnClickListener(source, state) { dismiss() }
        // Falls back to the unthemed fragment context when no theme resource is in the state.
        val contextThemeWrapper = state.themeResId?.let { ContextThemeWrapper(requireContext(), it) } ?: requireContext()
        return AlertDialog
            .Builder(contextThemeWrapper)
            .setCancelable(false)
            .setMessage(state.message)
            .setPositiveButton(state.positiveText, listener)
            .setNegativeButton(state.negativeText, listener)
            .create()
    }
}
