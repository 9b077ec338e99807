/*
 * Unwraps a nullable Boolean, and a null input throws NullPointerException through the !!
 * operator.
 */
package com.vk.toggle.extensions

private object NonNullBooleanMapper : (Boolean?) -> Boolean {
    override fun invoke(it: Boolean?): Boolean = it!!
}
