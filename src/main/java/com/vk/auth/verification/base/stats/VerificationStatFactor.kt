/*
 * Turns a factor number into a registration field: FIRST sends "1" and SECOND sends "2" as the
 * field value under the factor-number name.
 */
package com.vk.auth.verification.base.stats

import com.vk.stat.sak.scheme.SchemeStatSak.RegistrationFieldItem

enum class VerificationStatFactor(val value: Int) : RegistrationFieldProvider {
    FIRST(1),
    SECOND(2),
    ;

    override fun toRegistrationField(): RegistrationFieldItem {
        return RegistrationFieldItem(
            RegistrationFieldItem.Name.VERIFICATION_FACTOR_NUMBER,
            "",
            "",
            value.toString()
        )
    }
}
