/*
 * Function reference whose receiver and argument depend on type. Tag 0 applies a picked country to
 * the fast-login presenter. Any other tag applies a picked method item to a check-method selector
 * presenter and refreshes its view. Every call returns Unit.
 */
package com.vk.auth.ui.fastlogin

import codestate.MethodSelectorItem
import com.vk.auth.enterphone.choosecountry.Country
import com.vk.auth.utils.VkAuthPhone
import com.vk.auth.verification.otp.method_selector.base.BaseCheckMethodSelectorPresenter
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.superapp.core.utils.VKCLogger
import kotlin.jvm.internal.FunctionReferenceImpl

class CountrySelectedFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val type: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val country = value as Country
                val presenter = receiver as VkFastLoginPresenter
                val state = presenter.state
                // A country picked outside the login-entry state is ignored, with no state change,
                // tracking or view update.
                if (state is VkFastLoginState.EnterLoginState) {
                    VKCLogger.logVerbose("[FastLoginPresenter] country selected $country")
                    val phoneWithoutCode = state.phone.phoneWithoutCode
                    // Only the country changes. The typed number without its code is kept, so
                    // switching country keeps the digits.
                    presenter.updateState(state.copy(VkAuthPhone(country, phoneWithoutCode)))
                    RegistrationFunnel.trackCountrySelected(country.id.toString())
                    val view = presenter.view as VkFastLoginView
                    view.phoneView.setCountry(country)
                }
            }
            else -> {
                // Receiver and value must match the tag, or these casts throw.
                val item = value as MethodSelectorItem
                val presenter = receiver as BaseCheckMethodSelectorPresenter<*>
                presenter.setCodeState(item)
                presenter.updateView()
            }
        }
        return Unit
    }
}
