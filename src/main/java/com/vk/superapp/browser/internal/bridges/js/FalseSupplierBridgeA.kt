/*
 * Always returns false when invoked; a constant Boolean supplier with no state.
 */
package com.vk.superapp.browser.internal.bridges.js

internal object FalseSupplierBridgeA : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
