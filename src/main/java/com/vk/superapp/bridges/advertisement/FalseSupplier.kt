/*
 * A private singleton function object that returns false, boxed as Any.
 */
package com.vk.superapp.bridges.advertisement

private object FalseSupplier : () -> Any {
    override fun invoke(): Any = false
}
