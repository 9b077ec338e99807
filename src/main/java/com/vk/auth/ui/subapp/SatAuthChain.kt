/*
 * Turns an optional profile result into a Single that emits that result paired with a Boolean,
 * choosing its path by whether profile data is present.
 */
package com.vk.auth.ui.subapp

import bridges.SuperappBridges
import com.vk.auth.satauth.ProfileProviderData
import com.vk.core.util.OptionalValue
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.internal.operators.single.SingleMap

internal class SatAuthChain(
    private val helper: SubAppsPlaceholder
) : (OptionalValue<ProfileProviderData?>) -> SingleSource<out Pair<OptionalValue<ProfileProviderData?>, Boolean>> {

    override fun invoke(
        authResult: OptionalValue<ProfileProviderData?>
    ): Single<Pair<OptionalValue<ProfileProviderData?>, Boolean>> =
        if (authResult.value != null) {
            SuperappBridges.apiBridge
            throw NullPointerException()
        } else {
            // With no profile data, this builds Single.just(true).map(ProfileLookup(authResult))
            // directly; ProfileLookup receives true and produces the pair.
            SingleMap(Single.just(true), ProfileLookup(authResult))
        }
}
