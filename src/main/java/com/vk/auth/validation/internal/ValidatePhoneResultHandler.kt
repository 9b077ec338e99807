/*
 * Builds a ValidatedSidMaskResult from a phone-validation response and hands it to the presenter's
 * router through showValidationError. The response's sid and the whole response are copied into
 * it.
 */
package com.vk.auth.validation.internal

import com.vk.auth.validation.ValidatePhoneResultBase
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult

internal class ValidatePhoneResultHandler(
    private val presenter: PhoneValidationPresenter,
    private val canSkip: Boolean,
    private val isRevalidation: Boolean,
    private val phone: String?
) : (VkAuthValidatePhoneResult) -> Unit {

    override fun invoke(p1: VkAuthValidatePhoneResult) {
        // phoneMask prefers the constructor phone. If that is null, it falls back to the response
        // phone, and to an empty string if both are null. canSkip fills isCodeSent and
        // isRevalidation fills isNewUser.
        presenter.router.showValidationError(
            ValidatePhoneResultBase.ValidatedSidMaskResult(
                sid = p1.sid,
                isCodeSent = canSkip,
                isNewUser = isRevalidation,
                result = p1,
                phoneMask = phone ?: p1.phone.orEmpty()
            ),
            false
        )
    }
}
