/*
 * Zero-argument action that just calls the controller's onDialogDismiss.
 */
package com.vk.auth.satauth

private class DelegateThrowingAction(private val delegate: SatAuthController) : () -> Unit {
    override fun invoke(): Unit = delegate.onDialogDismiss()

}
