/*
 * Consumer object that accepts any item and does nothing with it.
 */
package com.vk.core.extensions

private object IgnoreItem : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // noop
    }
}
