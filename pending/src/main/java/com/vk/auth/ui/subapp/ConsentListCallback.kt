package com.vk.auth.ui.subapp

internal class ConsentListCallback(
    private val owner: SubAppsHolder
) : (List<AuthConsentSubApp>) -> Unit {

    /**
     * Stores the delivered list on the owner, replacing any previous value.
     */
    override fun invoke(p1: List<AuthConsentSubApp>) {
        owner.subApps = p1
    }
}
