package com.vk.superapp.toggles

import account.AccountAnonymousFeature
import account.AccountAnonymousToggles
import toggle.support.SupportedTogglesManager
import kotlin.random.Random

internal object AnonymousTogglesMapper : Function1<AccountAnonymousToggles, SupportedTogglesManager.SupportedToggles> {

    override fun invoke(anonymousToggles: AccountAnonymousToggles): SupportedTogglesManager.SupportedToggles {
        // Order is kept; an empty list maps to an empty toggle list.
        val toggles = anonymousToggles.toggles
            .map { it.toToggle() }
        // Each call passes a new Random.nextInt(), so mapping the same toggles twice gives
        // differing first arguments.
        return SupportedTogglesManager.SupportedToggles(Random.nextInt(), toggles)
    }

    private fun AccountAnonymousFeature.toToggle() =
        SupportedTogglesManager.Toggle(
            name,
            enabled,
            value
        )
}
