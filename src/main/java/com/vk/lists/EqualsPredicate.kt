/*
 * Null-aware equality against a fixed target: two nulls match, null never matches non-null,
 * otherwise equals decides.
 */
package com.vk.lists

internal class EqualsPredicate<T>(t: T?) : (T?) -> Boolean {
    val target: T? = t
    override fun invoke(item: T?): Boolean {
        if (item != null) {
            return item == target
        }
        if (target != null) {
            return false
        }
        return true
    }
}
