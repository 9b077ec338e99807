/*
 * A singleton that wraps a possibly null ProfileProviderData in OptionalValue, so an absent
 * profile can still travel through RxJava streams, which reject null items.
 */
package com.vk.auth.ui.subapp

import com.vk.auth.satauth.ProfileProviderData
import com.vk.core.util.OptionalValue

internal object SatAuthWrapper : (ProfileProviderData?) -> OptionalValue<ProfileProviderData?> {
    override fun invoke(p1: ProfileProviderData?): OptionalValue<ProfileProviderData?> {
        return OptionalValue(p1)
    }
}
