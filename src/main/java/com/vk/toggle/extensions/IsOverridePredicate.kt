/*
 * Predicate that matches a toggle only when it is the ToggleEmpty variant of ToggleInternalBase.
 */
package com.vk.toggle.extensions

import com.vk.toggle.internal.ToggleInternalBase

private object IsOverridePredicate : (ToggleInternalBase) -> Boolean {
    override fun invoke(it: ToggleInternalBase): Boolean = it is ToggleInternalBase.ToggleEmpty
}
