package com.vk.auth.enterphone

import com.vk.auth.PhoneValidator
import com.vk.auth.base.BaseAuthPresenter
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.init.login.LoginHelper

/**
 * The sign-up's phone step: the typed phone (the country's code before
 * the number) goes to auth.validatePhone with the sign-up's sid, and the answer opens that phone's
 * code check; the check, once the code is right, goes on to the sign-up's next step. A failure is
 * shown on the screen.
 */
class EnterPhonePresenter : BaseAuthPresenter<EnterPhoneView>() {

    /** How the phone is validated: the flags of auth.validatePhone (none set for a sign-up). */
    class SubmitOptions(val validateSilently: Boolean = false, val saveCookie: Boolean = false, val supportTokenExchange: Boolean = false)

    var submitOptions = SubmitOptions()

    /** The country the number is typed for: the one picked before, else the model's default. */
    val country: Country
        get() = signUpStrategy.dataHolder.country ?: authModel.getDefaultCountry()

    fun onContinueClick(phoneWithoutCode: String) {
        signUpStrategy.dataHolder.country = country
        submitPhone(country.defaultPhone + phoneWithoutCode.filter { it.isDigit() }, null, submitOptions)
    }

    /** Validates [phone] in the validation [sid] (the sign-up's own when null). */
    fun submitPhone(phone: String, sid: String?, options: SubmitOptions) {
        val params = PhoneValidator.ValidatePhoneParams(
            sid ?: signUpStrategy.dataHolder.sid.orEmpty(), phone,
            options.validateSilently, options.saveCookie, options.supportTokenExchange
        )
        disposeOnDestroy(
            withProgress(PhoneValidator.validatePhone(params, PhoneValidator.ValidatePhoneHooks {}), true).subscribe(
                { LoginHelper(authModel, signUpRouter, signUpStrategy).onValidatePhoneResult(phone, it, isSignUp = true) },
                { PresenterErrorUpdater(this, it).invoke() }
            )
        )
    }
}
