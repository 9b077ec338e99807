/*
 * Exposes the sheet's dismissable flag to accessibility services. The node is marked dismissable
 * with a dismiss action only while the flag is set, and a dismiss request then cancels the sheet.
 */
package com.vk.core.ui.bottomsheet

import android.os.Bundle
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

//If the sheet is dismissable set the dismiss action to be handled by accessibility services
internal class DismissAccessibilityDelegate(val sheet: BottomSheetContainer) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, compat: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, compat)
        if (sheet.dismissable) {
            compat.addAction(AccessibilityNodeInfoCompat.ACTION_DISMISS)
            compat.isDismissable = true
        } else {
            compat.isDismissable = false
        }
    }

    override fun performAccessibilityAction(host: View, action: Int, args: Bundle?): Boolean {
        // The flag is read again when the action arrives, so a dismiss request while it is false
        // goes to the default handler like any other action.
        if (action == AccessibilityNodeInfoCompat.ACTION_DISMISS && sheet.dismissable) {
            sheet.cancel()
            return true
        }
        return super.performAccessibilityAction(host, action, args)
    }
}
