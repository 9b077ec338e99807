package authevent

import auth.model.VkAuthCredentials
import authstate.AuthState
import com.vk.superapp.core.api.models.JalsaVelData.JalsaVelParams
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.SignUpField
import com.vk.superapp.core.api.models.VkValidateAnswer
import events.ValidationEvents

/**
 * What a sign-in must go through before it gets its session, as AuthErrorHandler opens a screen
 * for each. Each ends the sign-in's request as its error.
 */
object AuthEvent {

    /**
     * The account's phone must be validated ([sid], [type], [phoneMask], [extra] as
     * ValidationEvents reads them); a silent sign-in ([jalsaVelParams]) is tried again afterwards in
     * [authSession].
     */
    class PhoneValidationEvent(
        sid: String,
        type: Int,
        phoneMask: String,
        extra: String?,
        val jalsaVelParams: JalsaVelParams?,
        val authSession: AuthState
    ) : ValidationEvents.PhoneValidationEvent(sid, type, phoneMask, extra)

    /** The account must be signed up first: the fields it must and may fill, what the server knows of it and the terms. */
    class SignUpRequiredEvent(
        val sid: String,
        val requiredFields: List<SignUpField>,
        val optionalFields: List<SignUpField>,
        val profile: ProfileDetails?,
        val canSkip: Boolean,
        val agreementRequired: Boolean,
        val agreementVisible: Boolean
    ) : Exception("sign-up required")

    /** The account's passport must be filled first: its masked phone and the sign-in's credentials. */
    class PassportRequiredEvent(val phone: String?, val credentials: VkAuthCredentials?) : Exception("passport required")

    /** The sign-in must pass the validation [validationResponse] first. */
    class ValidationRequiredEvent(val validationResponse: VkValidateAnswer) : Exception("validation required")

    /** The account must get a mail address first, in the session [sid]. */
    class EmailRequiredEvent(val sid: String) : Exception("email required")
}
