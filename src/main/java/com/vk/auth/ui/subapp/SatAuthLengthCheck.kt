package com.vk.auth.ui.subapp

import com.vk.auth.satauth.ProfileProviderData

/**
 * A no-argument action over profile data that may be null.
 */
internal class SatAuthLengthCheck(
    private val bridge: SubAppsHolder,
    private val satAuthResult: ProfileProviderData?
) : Function0<Unit> {
    override fun invoke() {
        val superappToken = satAuthResult?.superappToken
        superappToken?.length
        // This path always ends in a null dereference
        throw NullPointerException()
    }
}
