/*
 * Takes an optional profile. When the profile is present, it is stored on the presenter and then
 * shown in the view. When it is absent, the presenter is reset and nothing is shown.
 */
package com.vk.auth.whitelabelsatauth

import com.vk.core.util.OptionalValue
import com.vk.jalsavel.JalsaVelInfo

internal class ProfileInfoHandler(
    private val presenter: WhiteLabelAuthPresenter,
    private val view: WhiteLabelAuthView
) : Function1<OptionalValue<JalsaVelInfo>, Unit> {

    override fun invoke(optional: OptionalValue<JalsaVelInfo>) {
        val profileInfo = optional.value

        if (profileInfo != null) {
            presenter.profileInfo = profileInfo
            view.showProfileInfo(profileInfo)
        } else {
            presenter.resetPresenter()
        }
    }
}
