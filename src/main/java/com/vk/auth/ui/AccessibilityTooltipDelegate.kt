/*
 * Accessibility delegate that blanks a view's tooltip and hint in its node info, so accessibility
 * services read neither.
 */
package com.vk.auth.ui

import android.os.Build
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class AccessibilityTooltipDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        // From API 28 the platform node holds the tooltip itself; older versions keep it in the
        // node's extras under the compat key.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            info.unwrap().tooltipText = ""
        } else {
            info.unwrap().extras.putCharSequence(
                "androidx.view.accessibility.AccessibilityNodeInfoCompat.TOOLTIP_TEXT_KEY", ""
            )
        }

        info.setHintText("")
    }
}
