/*
 * Adjusts the password view's accessibility node. The tooltip and hint are set to a single space,
 * and the node text becomes the field's text, or its hint when the text is blank.
 */
package com.vk.auth.ui

import android.os.Build
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

class PasswordViewAccessibilityDelegate(
    val passwordView: VkAuthPasswordView
) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        with(info) {
            // From API P the tooltip is set on the platform node; older versions carry it under
            // the compat extras key.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                unwrap().tooltipText = " "
            } else {
                unwrap().extras.putCharSequence(
                    "androidx.view.accessibility.AccessibilityNodeInfoCompat.TOOLTIP_TEXT_KEY",
                    " "
                )
            }
            setHintText(" ")
            // Blank means empty or whitespace only, so text of two spaces falls back to the hint.
            setText(passwordView.run { passwordEditText.text.takeIf { it.isNotBlank() } ?: passwordEditText.hint })
        }
    }
}
