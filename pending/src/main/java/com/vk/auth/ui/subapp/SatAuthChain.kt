package com.vk.auth.ui.subapp

import api.request.SuperappBridgeHelper
import com.vk.auth.satauth.ProfileProviderData
import com.vk.core.util.OptionalValue
import ed.p_2
import ed.t_2
import io.reactivex.rxjava3.internal.operators.single.SingleMap

internal class SatAuthChain(
    private val helper: SubAppsPlaceholder
) : (OptionalValue<ProfileProviderData?>) -> t_2<out Pair<OptionalValue<ProfileProviderData?>, Boolean>> {

    override fun invoke(
        authResult: OptionalValue<ProfileProviderData?>
    ): p_2<Pair<OptionalValue<ProfileProviderData?>, Boolean>> =
        if (authResult.value != null) {
            SuperappBridgeHelper.apiBridge
            throw NullPointerException()
        } else {
            // With no profile, the single is mapped through ProfileLookup together with this empty
            // result.
            SingleMap(p_2.d(true), ProfileLookup(authResult))
        }
}
