/*
 * Receives an auth attempt's observable and a sid-based step's result with its sign-up data; EMPTY
 * ignores both calls, for callers with nothing to handle.
 */
package com.vk.auth.main

import account.AuthAccount
import io.reactivex.rxjava3.core.Observable

interface AuthObservableHandler {

    fun onAuthObservable(authObservable: Observable<AuthAccount>)
    fun onSidResult(sid: String, signUpData: SignUpData?, observer: Observable<*>?)

    companion object {
        val EMPTY: AuthObservableHandler = object : AuthObservableHandler {

            override fun onAuthObservable(authObservable: Observable<AuthAccount>) = Unit
            override fun onSidResult(sid: String, signUpData: SignUpData?, observer: Observable<*>?) = Unit
        }
    }
}
