package com.vk.auth.main

import io.reactivex.rxjava3.core.Observable

/** Runs the sign-in actions a screen hands it (each an [Observable] of the action's steps). */
fun interface AuthActionsDelegate {

    fun dispatch(observable: Observable<*>)
}
