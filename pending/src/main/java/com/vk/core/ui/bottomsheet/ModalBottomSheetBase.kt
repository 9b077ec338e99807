package com.vk.core.ui.bottomsheet

import android.content.DialogInterface
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import dialog.DialogFragmentBase
import app.ui.theme.ThemeAttrs
import zd.i_2

abstract class ModalBottomSheetBase : DialogFragmentBase() {
    var listener: VisibilityListener? = null
    /**
     * Makes onDismissed fire once per showing even when several dismiss paths run; reset by show
     * and showNow.
     */
    var dismissed: Boolean = false
    val flushComponent: a_2 = a_2()

    interface VisibilityListener {
        fun onDismissed()

        fun onShown()
    }

    override fun dismiss() {
        super.dismiss()
        if (!dismissed) {
            dismissed = true
            listener?.onDismissed()
            // Touches the theme attributes holder so that it gets initialized.
            ThemeAttrs.attrTheme
        }
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        if (!dismissed) {
            dismissed = true
            listener?.onDismissed()
            ThemeAttrs.attrTheme
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!dismissed) {
            dismissed = true
            listener?.onDismissed()
            ThemeAttrs.attrTheme
        }
    }

    final override fun show(transaction: FragmentTransaction, tag: String?): Int {
        // This overload always throws; only the FragmentManager overloads can show the sheet.
        throw i_2()
    }

    final override fun showNow(manager: FragmentManager, tag: String?) {
        // If manager.P() returns true the call is ignored: nothing is shown and onShown is not
        // called.
        if (!manager.P()) {
            super.showNow(manager, tag)
            // Reset after showing so the next dismissal notifies the listener again.
            dismissed = false
            listener?.onShown()
            ThemeAttrs.attrTheme
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.P()) {
            super.show(manager, tag)
            dismissed = false
            listener?.onShown()
            ThemeAttrs.attrTheme
        }
    }
}
