/*
 * Function object that returns an empty set on every call.
 */
package com.vk.core.utils.newtork

internal object EmptySetFactory : () -> Set<Any> {

    override fun invoke(): Set<Any> = emptySet()
}
