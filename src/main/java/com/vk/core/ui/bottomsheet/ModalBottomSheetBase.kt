/*
 * Dialog fragment base that reports showing and dismissal to an optional VisibilityListener. The
 * dismissed flag makes onDismissed fire once per shown period, whichever of dismiss,
 * dismissAllowingStateLoss or onDismiss runs first, and a successful show or showNow clears the
 * flag again. Showing through a FragmentTransaction is blocked, so only the FragmentManager
 * overloads can show it.
 */
package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.appcompat.app.AppCompatDialogFragment

abstract class ModalBottomSheetBase : AppCompatDialogFragment() {
    var listener: VisibilityListener? = null
    /**
     * Starts false, so a dismiss that runs before any show still reports onDismissed once.
     */
    var dismissed: Boolean = false

    interface VisibilityListener {
        fun onDismissed()

        fun onShown()
    }

    override fun dismiss() {
        super.dismiss()
        if (!dismissed) {
            dismissed = true
            listener?.onDismissed()
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!dismissed) {
            dismissed = true
            listener?.onDismissed()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissed) {
            dismissed = true
            listener?.onDismissed()
        }
    }

    /**
     * Always throws NotImplementedError; because it is final, subclasses cannot reopen this path.
     */
    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        throw NotImplementedError()
    }

    final override fun showNow(manager: FragmentManager, tag: String?) {
        // If manager.isStateSaved returns true the call is ignored: nothing is shown and onShown is not
        // called.
        if (!manager.isStateSaved) {
            super.showNow(manager, tag)
            // The flag is reset only after the dialog has been shown, so the next dismiss reports
            // again.
            dismissed = false
            listener?.onShown()
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        // This uses the same state-saved guard as showNow: when state is saved, nothing is shown
        // and no flag or listener changes.
        if (!manager.isStateSaved) {
            super.show(manager, tag)
            dismissed = false
            listener?.onShown()
        }
    }
}
