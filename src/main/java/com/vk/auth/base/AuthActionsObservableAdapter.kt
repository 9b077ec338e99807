/*
 * Turns an AuthActionsDelegate into a function that hands any Observable it receives to the
 * delegate's dispatch.
 */
package com.vk.auth.base

import com.vk.auth.main.AuthActionsDelegate
import io.reactivex.rxjava3.core.Observable

private class AuthActionsObservableAdapter(
    private val delegate: AuthActionsDelegate
) : (Observable<*>) -> Unit {
    override fun invoke(observable: Observable<*>) {
        delegate.dispatch(observable)
    }
}
