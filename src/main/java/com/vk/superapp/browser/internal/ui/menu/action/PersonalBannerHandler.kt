package com.vk.superapp.browser.internal.ui.menu.action

import banner.PersonalBannerData

/** The menu's banner reply ([com.vk.superapp.api.contract.ActionBannerMapper]'s result: a banner or an empty one). */
internal class PersonalBannerHandler(private val presenter: ActionMenuDialog) : (Any) -> Unit {
    override fun invoke(result: Any) {
        // Any result marks the banner as requested, but only PersonalBannerData is stored and
        // redrawn.
        presenter.bannerRequested = true
        when (result) {
            is PersonalBannerData -> {
                presenter.banner = result
                presenter.updateView()
            }
        }
    }
}
