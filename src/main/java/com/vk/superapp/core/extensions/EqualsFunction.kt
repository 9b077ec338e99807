/*
 * Private two-argument predicate that compares with Kotlin ==, so two nulls count as equal and
 * non-null values use equals.
 */
package com.vk.superapp.core.extensions

private object EqualsFunction : Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?) = p1 == p2
}
