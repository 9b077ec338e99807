/*
 * Registers a listener that passes each new text to callback.
 */
package com.vk.core.extensions

import android.widget.EditText

fun EditText.doOnTextChanged(callback: (CharSequence) -> Unit) {
    addTextChangedListener(TextChangedListener(callback))
}
