/*
 * Wraps calls as Kotlin function objects. Errors go to the phone-validation presenter, a chosen
 * verification method goes to a method-selector presenter, and a cities response is mapped to
 * section models.
 */
package com.vk.auth.validation.internal

import com.vk.api.generated.base.dto.BaseBoolIntDto
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorPresenter
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import app.dto.localization.DatabaseGetCitiesResponseDto
import model.AppSectionModel

internal class PhoneValidationFunctionAdapter(private val presenter: PhoneValidationPresenter) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) = presenter.showValidatePhoneError(p1)
}

internal class PhoneValidationCheckMethodFunctionAdapter(
    private val presenter: BaseCheckMethodSelectorPresenter<*>
) : (VerificationMethodTypes) -> Unit {
    override fun invoke(p1: VerificationMethodTypes) = presenter.selectMethod(p1)
}

internal class PhoneValidationFunctionAdapter3 : (DatabaseGetCitiesResponseDto) -> List<AppSectionModel> {
    /**
     * Maps items one to one and in order, so an empty items list gives an empty list. A null area
     * or region becomes an empty string. important is true only for BaseBoolIntDto.YES, and any
     * other value gives false.
     */
    override fun invoke(p1: DatabaseGetCitiesResponseDto): List<AppSectionModel> = p1.items.map {
        AppSectionModel(
            id = it.id,
            title = it.title,
            area = it.area.orEmpty(),
            region = it.region.orEmpty(),
            important = it.important == BaseBoolIntDto.YES,
        )
    }
}
