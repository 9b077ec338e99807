/*
 * Predicate that passes an object if it is an instance of any listed class; an empty array rejects
 * everything.
 */
package com.vk.core.extensions

private class InstanceFilter(private val instances: Array<Class<*>>) : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = instances.any { c -> c.isInstance(it) }
}
