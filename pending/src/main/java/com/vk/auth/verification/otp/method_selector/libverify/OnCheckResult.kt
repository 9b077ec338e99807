/*
 * Handles a confirm response. The profile-exists flag is always set, but only under
 * ScreenDataVerification does it fill the sign-up data holder from the response and then pick the
 * next step by factorsNumber. ONE_FA completes authentication through the libverify controller,
 * while TWO_FA opens the fullscreen password screen with the presenter's login and phone.
 */
package com.vk.auth.verification.otp.method_selector.libverify

import app.auth2.AuthConfirmResponse
import com.vk.auth.fullscreenpassword.FullscreenPasswordParams
import com.vk.auth.screendata.LibverifyScreenData.MethodSelectorAuth.FactorsNumber
import com.vk.auth.verification.base.VerificationState
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.VkGender

private class OnCheckResult(private val presenter: LibverifyMethodSelectorPresenter) : (AuthConfirmResponse) -> Unit {
    override fun invoke(response: AuthConfirmResponse) {
        presenter.confirmationState.setProfileExists(response.profile != null)
        val verificationState = presenter.verificationState
        if (verificationState is VerificationState.ScreenDataVerification) {
            // prepareSignUp is called before any signUpDataHolder field is written.
            presenter.prepareSignUp()
            presenter.signUpDataHolder().sid = response.sid
            presenter.signUpDataHolder().requiredFields = response.signUpFields
            presenter.signUpDataHolder().optionalFields = response.signUpSkippableFields
            presenter.signUpDataHolder().nonce = response.nonce
            presenter.signUpDataHolder().phoneConfirmed = true
            presenter.signUpDataHolder().passwordPolicy = response.signUpParams
            val profileDetails: ProfileDetails? = response.profileDetails
            // A null profileDetails leaves countryInfo and agreementAccepted as they were.
            if (profileDetails != null) {
                presenter.signUpDataHolder().countryInfo = profileDetails
                // Example: names, birthday and avatar all null with gender UNDEFINED gives false;
                // any one of them present gives true.
                presenter.signUpDataHolder().agreementAccepted = profileDetails.firstName != null || profileDetails.lastName != null ||
                        profileDetails.birthday != null || profileDetails.avatar != null || profileDetails.gender != VkGender.UNDEFINED
            }
            when (presenter.factorsNumber) {
                FactorsNumber.ONE_FA -> {
                    val screenData = verificationState.screenData
                    presenter.libverifyController().completeAuth(screenData, response, presenter.authSource)
                    // lastName receives screenData.login after completeAuth has been called.
                    presenter.signUpDataHolder().lastName = screenData.login
                }
                FactorsNumber.TWO_FA -> {
                    val params = FullscreenPasswordParams(presenter.login, presenter.phone, true, false)
                    presenter.authRouter().openFullscreenPassword(params)
                }
            }
        }
    }

}
