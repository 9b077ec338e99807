/*
 * Dismisses the dialog currently stored in the shared reference, and does nothing when it is
 * empty.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.core.ui.Dismissible
import kotlin.jvm.internal.Ref

private class DialogDismissAction(
    private val dialogRef: Ref.ObjectRef<Dismissible?>
) : () -> Unit {

    override fun invoke() {
        dialogRef.element?.dismiss()
    }
}
