/*
 * Reports a server-flagged ApiException's text to the presenter's view as a ServerErrorType; any
 * other throwable is ignored.
 */
package com.vk.auth.entername

import com.vk.api.sdk.exceptions.ApiException

internal class ApiErrorAction(private val th: Throwable, private val presenter: EnterProfilePresenter) : Function0<Unit> {

    override fun invoke() {
        if (th is ApiException && th.isServerError) {
            (presenter.view as BirthdayErrorListener?)?.onError(ServerErrorType(th.text))
        }
    }
}
