/*
 * Pairs the fixed optional profile-provider value with each Boolean passed in, keeping a null
 * Boolean as null in the pair.
 */
package com.vk.auth.ui.subapp

import com.vk.auth.satauth.ProfileProviderData
import com.vk.core.util.OptionalValue

internal class BooleanToSatAuthResult(
    private val satAuthHolder: OptionalValue<ProfileProviderData>
) : (Boolean?) -> Pair<OptionalValue<ProfileProviderData>, Boolean?> {
    override fun invoke(p1: Boolean?) = Pair(satAuthHolder, p1)
}
