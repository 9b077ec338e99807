package phonevalidation

import account.AuthAccount

/**
 * The host's listener for a phone validation: the session it ends with, or the error (null when
 * the user closed it).
 */
interface ValidatePhoneCallback {

    fun onSuccess(authResult: AuthAccount)

    fun onError(error: Throwable?)
}
