/*
 * Watcher that forwards the current text to callback on each change.
 */
package com.vk.core.extensions

class TextChangedListener(private val callback: (CharSequence) -> Unit) : SimpleTextWatcher() {
    override fun onTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        callback.invoke(s)
    }
}
