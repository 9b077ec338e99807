package com.vk.auth.validation

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.screendata.AuthData
import com.vk.auth.screendata.CreateVkEmailRequiredData
import com.vk.auth.validation.internal.ValidationDetails
import com.vk.auth.verification.otp.method_selector.data.VerificationMethodTypes
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.superapp.browser.ui.VkBrowserActivity
import phonevalidation.PhoneValidationRequest

/**
 * The validation screens of a sign-in host (AuthLibBridge.config.validationScreenActionsFactory's
 * default): a validated phone's code check opens through the host's auth router (it sends the code
 * unless the validation's answer says it was sent; a right code ends the validation); the validation offer is the validation
 * manager's dialog; a sign-up the validation needs goes on through the sign-up strategy; the
 * passport opens in the browser screen; a full-screen error shows the server's message, the offer's
 * "more" its extra text in an alert. The create-mail screen opens nothing.
 */
internal class DefaultValidationScreenActions(private val activity: FragmentActivity) : ValidationScreenActions {

    override fun onValidationFinished(details: ValidationDetails) =
        AuthLibBridge.phoneValidationManager.showValidation(activity, details)

    override fun showEmailRequired(createVkEmailRequiredData: CreateVkEmailRequiredData) = Unit

    override fun showFullscreenError(errorData: FullscreenErrorData) {
        val message = (errorData as? ValidationFinishedResult)?.validationResponse?.message ?: return
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
    }

    override fun showFullscreenOffer(offerData: ValidationOfferData) {
        val info = offerData.info ?: return
        VkBaseAlertDialog.Builder(activity).setMessage(info).setPositiveButton(android.R.string.ok, null).show()
    }

    override fun showFullscreenSuccess(passportData: PassportData) =
        VkBrowserActivity.openUrl(activity, "https://" + VkClientAuthLib.getPassportBaseUrl())

    override fun showPhoneValidation(request: PhoneValidationRequest) {
        AuthLibBridge.signUpStrategy?.needValidation(request.sid, request.authMetaInfo)
    }

    override fun showValidationError(validatePhoneResultBase: ValidatePhoneResultBase, fullscreen: Boolean) {
        val answer = validatePhoneResultBase.result
        val phone = (validatePhoneResultBase as? ValidatePhoneResultBase.ValidatedSidMaskResult)?.phoneMask
            ?: answer?.phone.orEmpty()
        AuthLibBridge.authRouter?.openPhoneVerification(
            AuthData.PhoneValidation(phone, phone, validatePhoneResultBase.sid, validatePhoneResult = answer),
            VerificationMethodTypes.SMS
        )
    }
}
