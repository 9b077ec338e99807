package com.vk.superapp.toggles

import account.AccountAnonymousFeature
import account.AccountAnonymousToggles
import toggle.support.SupportedTogglesManager as FeatureToggles
import kotlin.random.Random

internal object AnonymousTogglesMapper : Function1<AccountAnonymousToggles, FeatureToggles.SupportedToggles> {

    override fun invoke(anonymousToggles: AccountAnonymousToggles): FeatureToggles.SupportedToggles {
        // Order is kept; an empty list maps to an empty toggle list.
        val toggles = anonymousToggles.toggles
            .map { it.toToggle() }
        // Each call passes a new Random.nextInt(), so mapping the same toggles twice gives
        // differing first arguments.
        return FeatureToggles.SupportedToggles(Random.nextInt(), toggles)
    }

    private fun AccountAnonymousFeature.toToggle() =
        FeatureToggles.Toggle(
            name,
            enabled,
            value
        )
}
