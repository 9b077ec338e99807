/*
 * Replaces a span of the phone field when invoked as a function. It deletes removeLength
 * characters from start, then inserts the first insertLength characters of insertedDigits at
 * start, so insertLength must not exceed that string's length.
 */
package com.vk.auth.ui

private class DigitsInsertAction(
    private val phoneView: VkAuthPhoneView,
    private val start: Int,
    private val removeLength: Int,
    private val insertedDigits: String,
    private val insertLength: Int
) : () -> Unit {

    override fun invoke() {
        with(phoneView) {
            phoneEditText.text.delete(start, start + removeLength)
            phoneEditText.text.insert(start, insertedDigits.substring(0, insertLength))
        }
    }
}
