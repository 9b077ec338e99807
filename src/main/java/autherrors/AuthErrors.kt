package autherrors

import auth.model.VkAuthCredentials
import com.vk.api.sdk.exceptions.ApiException

/**
 * How a silent sign-in failed, as VkJalsaVelHandler tells the failures apart.
 */
object AuthErrors {

    /** The error code with which the server asks for the silent token to be extended by the account's password. */
    const val CODE_NEED_EXTEND_TOKEN = 3609

    /** A failure the server explained: its text for the user, its code and whether the flow ends with it. */
    class WithMessage(message: String?, val errorCode: Int, val shouldFinish: Boolean) : Exception(message)

    /** The silent token must be extended with the account's password first. */
    class NeedExtendToken : Exception("The silent token needs extending")

    /** The account moves over from the other service first; [sid] is the session it goes on with. */
    class OkMigration(val sid: String) : Exception("The account needs migrating")

    /** The flow went on elsewhere (another screen or app) and stays open. */
    class Redirected : Exception("Redirected")

    /** The flow goes on later and stays open. */
    class Deferred : Exception("Deferred")

    /** The user left the sign-in for [reason]; [credentials] are the ones it ran with. */
    class AuthCanceledException(val reason: String?, val credentials: VkAuthCredentials?) : Exception(reason)

    /**
     * A failed silent sign-in as the handler reads it: an API error of [CODE_NEED_EXTEND_TOKEN] (as
     * an API code, or as the token endpoint's error_code field) asks for the token to be extended;
     * any other error stays as it is.
     */
    fun from(error: Throwable): Throwable {
        if (error !is ApiException) return error
        val code = if (error.code == CODE_NEED_EXTEND_TOKEN) error.code else error.extras?.getString("error_code")?.toIntOrNull()
        return if (code == CODE_NEED_EXTEND_TOKEN) NeedExtendToken() else error
    }
}
