/*
 * Routes focus changes by kind: for 0 the target is a VkAuthExtendedEditText whose clear button
 * follows focus, and for any other value it is a LibraryFragment handed to its static handler. A
 * target of the wrong type for its kind throws ClassCastException.
 */
package com.vk.auth.ui

import android.view.View
import com.vk.core.extensions.hide
import com.vk.core.extensions.isNotNullOrEmpty
import games.my.cloud.feature_library.LibraryFragment

internal class ViewFocusListener(
    val kind: Int,
    val target: Any
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        val target = target
        when (kind) {
            0 -> {
                target as VkAuthExtendedEditText
                val editText = target.editText
                // The clear button shows only when the field has text, is enabled and has focus;
                // losing focus, clearing the text or disabling the field all take the hide branch.
                if (editText.text.isNotNullOrEmpty() && editText.isEnabled && hasFocus) {
                    target.showClearButton()
                } else {
                    val clearButton = target.clearButton
                    clearButton.hide()
                    clearButton.contentDescription = ""
                    editText.setPadding(
                        target.editTextPaddingLeft,
                        target.editTextPaddingTop,
                        target.editTextPaddingRight,
                        target.editTextPaddingBottom
                    )
                }
            }
            else -> {
                LibraryFragment.onDiscountFocusChanged(target as LibraryFragment, view, hasFocus)
            }
        }
    }
}
