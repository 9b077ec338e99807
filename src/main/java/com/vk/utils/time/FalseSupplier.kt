/*
 * A single shared function object that always answers false when invoked.
 */
package com.vk.utils.time

internal object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean = false
}
