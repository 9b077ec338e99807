/*
 * Creates a new VkExtraValidationAuthActivityRouter for the given activity on every call, keeping
 * no state between calls.
 */
package com.vk.auth.main

import androidx.fragment.app.FragmentActivity
import com.vk.auth.validation.VkExtraValidationAuthActivityRouter

internal object VkExtraValidationRouterFactory : (FragmentActivity) -> VkExtraValidationAuthActivityRouter {
    override fun invoke(activity: FragmentActivity): VkExtraValidationAuthActivityRouter {
        return VkExtraValidationAuthActivityRouter(activity)
    }
}
