/*
 * Callable that lifts the line limit on the state's text view and then sets the given text.
 */
package com.vk.core.view

private class EllipsizeTextUpdate(private val delegate: EllipsizeState, private val text: CharSequence) :
    () -> Unit {

    override fun invoke() {
        delegate.textView.maxLines = Int.MAX_VALUE
        delegate.textView.text = text
    }
}
