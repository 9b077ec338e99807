package signupform

import com.vk.auth.main.AuthMetaInfo
import com.vk.auth.signupagreement.SignUpAgreement
import com.vk.superapp.core.api.models.ProfileDetails
import com.vk.superapp.core.api.models.SignUpField
import phonevalidation.PhoneValidationRequest

/**
 * The sign-up a sign-in must go through first, as the phone validation's screens take it: the
 * fields it must and may fill, its [sid], what the server knows of the profile, the sign-in's meta
 * info, whether it may be skipped and the terms it shows.
 */
class SignUpFormData(
    val requiredFields: List<SignUpField>,
    val optionalFields: List<SignUpField>,
    override val sid: String,
    val profile: ProfileDetails?,
    override val authMetaInfo: AuthMetaInfo,
    val canSkip: Boolean,
    val termsAgreement: SignUpAgreement
) : PhoneValidationRequest
