/*
 * Wraps a check-access response so that, when dispatched, it hands the response's token to the
 * listener's onToken.
 */
package com.vk.auth.verification.checkaccess

import auth.model.CheckAccessResponse
import com.vk.auth.main.AuthResultListener

internal class ForwardResponseAction(val response: CheckAccessResponse) : (AuthResultListener) -> Unit {
    override fun invoke(listener: AuthResultListener) = listener.onToken(response.token)
}
