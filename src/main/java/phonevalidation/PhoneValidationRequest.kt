package phonevalidation

import com.vk.auth.main.AuthMetaInfo

/** A sign-in that goes on through the phone validation of a sign-up: its [sid] and the sign-in's meta info. */
interface PhoneValidationRequest {
    val sid: String
    val authMetaInfo: AuthMetaInfo
}
