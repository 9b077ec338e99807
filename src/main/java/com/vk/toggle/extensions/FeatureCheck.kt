/*
 * Boolean predicate that ignores its argument and returns whether the manager reports the given
 * feature as available at call time.
 */
package com.vk.toggle.extensions

import com.vk.toggle.internal.ToggleManager
import toggle.support.SupportedTogglesManager.KeyProvider

private class FeatureCheck(private val manager: ToggleManager, private val feature: KeyProvider) :
    (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean {
        return manager.isFeatureAvailable(feature)
    }
}
