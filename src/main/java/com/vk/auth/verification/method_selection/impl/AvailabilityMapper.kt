package com.vk.auth.verification.method_selection.impl

import com.vk.auth.verification.method_selection.api.VerificationMethodItem

/** How a listed method counts in the funnel's factors: usable now, or still waiting out its timeout. */
object AvailabilityMapper {
    @JvmStatic
    fun toAvailability(item: VerificationMethodItem.DetailedMethodItem): TypeAvailability =
        if (item.timeoutSeconds == 0) TypeAvailability.ENABLED else TypeAvailability.DISABLED
}
