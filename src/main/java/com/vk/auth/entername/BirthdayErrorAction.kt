/*
 * Turns a birthday submission error into a BirthdayErrorType and reports it to the presenter's
 * view; a null view gets nothing.
 */
package com.vk.auth.entername

import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.entername.EnterProfileContract.BirthdayErrorType
import com.vk.auth.utils.isAuthLimitReached

internal class BirthdayErrorAction(private val th: Throwable, private val presenter: EnterProfilePresenter) : Function0<Unit> {

    override fun invoke() {
        // Order matters: code 1105 wins over the auth-limit check, and unmatched errors become
        // INCORRECT_DATE.
        val errorType = when {
            th is ApiException && th.code == 1105 -> {
                BirthdayErrorType.TOO_OLD
            }
            th.isAuthLimitReached() -> {
                BirthdayErrorType.TOO_YOUNG
            }
            else -> {
                BirthdayErrorType.INCORRECT_DATE
            }
        }
        (presenter.view as BirthdayErrorListener?)?.onError(errorType)
    }
}
