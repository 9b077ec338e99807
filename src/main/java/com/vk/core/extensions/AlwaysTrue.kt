/*
 * Predicate object that accepts every Throwable, returning true for each one.
 */
package com.vk.core.extensions

private object AlwaysTrue : (Throwable) -> Boolean {
    override fun invoke(it: Throwable) = true
}
