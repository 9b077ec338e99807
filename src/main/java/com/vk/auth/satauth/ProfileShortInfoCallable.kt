/*
 * Callable producing optional profile data; call returns an OptionalValue wrapping null without
 * touching the stored provider.
 */
package com.vk.auth.satauth

import com.vk.core.util.OptionalValue
import java.util.concurrent.Callable

internal class ProfileShortInfoCallable(
    private val provider: ProfileShortInfoWithSATProvider
) : Callable<OptionalValue<ProfileProviderData>> {
    override fun call(): OptionalValue<ProfileProviderData> {
        return OptionalValue(null)
    }
}
