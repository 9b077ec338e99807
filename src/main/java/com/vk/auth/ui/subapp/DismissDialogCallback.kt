/*
 * Dismisses the dialog, if one was given, before forwarding the result unchanged, so the dialog is
 * already gone when the wrapped callback runs.
 */
package com.vk.auth.ui.subapp

import com.vk.superapp.core.ui.Dismissible
import com.vk.jalsavel.JalsaVelInfo

internal class DismissDialogCallback(
    private val dialog: Dismissible?,
    private val callback: (Result<JalsaVelInfo>) -> Unit
) : (Result<JalsaVelInfo>) -> Unit {
    override fun invoke(p1: Result<JalsaVelInfo>) {
        dialog?.dismiss()
        callback.invoke(p1)
    }
}
