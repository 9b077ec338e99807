/*
 * Orders two toggles by comparing their keys with the key type's own compareTo.
 */
package com.vk.toggle.debug

import toggle.support.SupportedTogglesManager.Toggle

private object ToggleOrderComparator : (Toggle, Toggle) -> Int {
    override fun invoke(o1: Toggle, o2: Toggle): Int {
        return o1.key.compareTo(o2.key)
    }

}
