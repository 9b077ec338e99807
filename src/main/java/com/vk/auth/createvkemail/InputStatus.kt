/*
 * Immutable snapshot of an input field's state: focus, error text or null, and a locked flag.
 */
package com.vk.auth.createvkemail

data class InputStatus(val hasFocus: Boolean, val error: String?, val locked: Boolean)
