package com.vk.auth.ui.odnoklassniki

import com.vk.auth.ValidatePhoneData
import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.screendata.AuthData
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import errors2.ApiErrorHandler

/** The migration's phone validation (AppRight, flow VALIDATE) begins: the continue button shows progress. */
internal class OnValidationSubscribe(private val presenter: OdnoklassnikiToVkcPresenter) : (Any) -> Unit {
    override fun invoke(disposable: Any) = (presenter.view as OdnoklassnikiToVkcFragment).loginButton.setLoading(true)
}

/** The phone is validated: the presenter's router hands the validation on to the sign-in host. */
internal class OnValidationSuccess(private val presenter: OdnoklassnikiToVkcPresenter) : (VkAuthValidatePhoneResult) -> Unit {
    override fun invoke(result: VkAuthValidatePhoneResult) {
        val phone = result.phone.orEmpty()
        val data = AuthData.PhoneAuth(phone, presenter.state.maskedPhone ?: phone, result.sid, validateResult = result)
        presenter.router.onValidated(ValidatePhoneData(false, data, result.sid, null, AuthMetaInfo.EMPTY, null))
    }
}

/** The validation failed: its error is shown on the screen (the common errors as their view type says). */
internal class OnValidationError(private val presenter: OdnoklassnikiToVkcPresenter) : (ApiErrorHandler) -> Unit {
    override fun invoke(commonError: ApiErrorHandler) = commonError.handleError(ShowErrorAction(presenter, commonError.error))
}
