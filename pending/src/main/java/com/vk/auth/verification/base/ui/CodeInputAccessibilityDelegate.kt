/*
 * Builds TalkBack text for the code input from the state owner's current position and mode. The
 * first position in empty mode is described as a whole field by buildContentDescription. Every
 * other case names only the section, picked from a string array by the 1-based position clamped to
 * 1..6.
 */
package com.vk.auth.verification.base.ui

import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.vk.core.extensions.getStringArray
import com.vk.core.extensions.hasText

internal class CodeInputAccessibilityDelegate(
    private val context: Context,
    private val codeState: CodeInputState
) : AccessibilityDelegateCompat() {
    override fun onPopulateAccessibilityEvent(host: View, event: AccessibilityEvent) {
        super.onPopulateAccessibilityEvent(host, event)

        with(codeState) {
            // Index 0 in empty mode takes the whole-field branch; any other index or mode
            // announces only the section.
            event.contentDescription = if (owner.isEmptyMode() && owner.getCurrentIndex() + 1 == 1) {
                buildContentDescription()
            } else {
                context.getString(
                    R.string.vk_button_sms_num_pattern_talkback,
                    context.getStringArray(R.array.vk_auth_accessibility_sections)[((owner.getCurrentIndex() + 1).coerceIn(1, 6)) - 1]
                )
            }
        }
    }

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        with(codeState) {
            if (owner.isEmptyMode() && owner.getCurrentIndex() + 1 == 1) {
                info.contentDescription = buildContentDescription()
            } else {
                with(owner) {
                    // A filled field sets info.text to its text plus the section, while an empty
                    // one sets the content description from the separate empty-sections array.
                    if (codeEditText.text.toString().hasText()) {
                        info.text = context.getString(
                            R.string.vk_button_sms_num_text_talkback,
                            codeEditText.text.toString(),
                            context.getStringArray(
                                R.array.vk_auth_accessibility_sections
                            )[(getCurrentIndex() + 1).coerceIn(1, 6) - 1]
                        )
                    } else {
                        info.contentDescription = context.getString(
                            R.string.vk_button_sms_num_empty_talkback,
                            context.getStringArray(R.array.vk_auth_accessibility_empty_sections)[(owner.getCurrentIndex() + 1).coerceIn(1, 6) - 1]
                        )
                    }
                }
            }
        }
    }

    fun buildContentDescription(): String {
        // Without an adapter the code length falls back to 6; a length of 4 reads entry 3 of the
        // digits array.
        val codeSize = codeState.owner.adapter?.itemCount ?: 6
        val desc = context.getString(
            R.string.vk_button_sms_field_talkback,
            context.getStringArray(R.array.vk_auth_accessibility_digits)[codeSize - 1],
            context.getStringArray(R.array.vk_auth_accessibility_sections)[(codeState.owner.getCurrentIndex() + 1).coerceIn(1, 6) - 1]
        )
        // A non-blank prefix is joined with a dot, as "prefix.desc"; a blank one leaves the
        // description as it is.
        return codeState.owner.prefixProvider().takeIf { it.isNotBlank() }?.let {
            "$it.$desc"
        } ?: desc
    }
}
