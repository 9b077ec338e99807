package com.vk.superapp.browser.internal.ui.menu.action

import personalbanner.PersonalBannerData
import personalbanner.PersonalBannerResult

private class PersonalBannerHandler(private val presenter: ActionMenuPresenter) : (PersonalBannerResult) -> Unit {
    override fun invoke(result: PersonalBannerResult) {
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
