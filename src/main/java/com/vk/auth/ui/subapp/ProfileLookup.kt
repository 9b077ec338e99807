package com.vk.auth.ui.subapp

import com.vk.auth.satauth.ProfileProviderData
import com.vk.core.util.OptionalValue
import io.reactivex.rxjava3.functions.Function

/**
 * SatAuthChain's mapper for a result with no profile: it pairs that result with the flag the
 * chain's single gives.
 */
internal class ProfileLookup(
    private val authResult: OptionalValue<ProfileProviderData?>
) : Function<Boolean, Pair<OptionalValue<ProfileProviderData?>, Boolean>> {

    override fun apply(flag: Boolean): Pair<OptionalValue<ProfileProviderData?>, Boolean> = authResult to flag
}
