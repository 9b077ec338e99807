/*
 * Prefixes a fragment's visible error text to the accessibility text of the host view. It does
 * this only while the code field is empty, so screen readers announce the error first. Once a code
 * has been typed, or while the error view is hidden or blank, the node keeps its default text.
 */
package com.vk.auth.verification.otp.method_selector.base

import android.text.TextUtils
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import com.vk.core.extensions.hasText

class ErrorTextAccessibilityDelegate(
    @JvmField val fragment: BaseCheckMethodSelectorFragment<*>
) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // The super call runs first so that info.text already holds the default text before the
        // error is added in front.
        super.onInitializeAccessibilityNodeInfo(host, info)

        // Puts the shown error in front of the node text while no code has been typed
        if (fragment.errorTextView.isVisible && fragment.errorTextView.text.hasText) {
            val errorText = fragment.errorTextView.text.toString()
            val codeEditTextText = fragment.codeEditText.editableText
            if (TextUtils.isEmpty(codeEditTextText)) {
                // For example, an error "Wrong code" and a node text "Enter code" give "Wrong
                // code.Enter code".
                info.text = errorText + "." + info.text
            }
        }
    }

}
