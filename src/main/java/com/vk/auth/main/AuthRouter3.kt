package com.vk.auth.main

import restore.RestoreEvent

/** The router of the sign-in screens the host activity gives the library (AuthLibBridge.authRouter). */
interface AuthRouter3 {

    /** Opens the account restore the event asks for. */
    fun navigateTo(event: RestoreEvent)

    /** Opens the sign-in by login; [clearBackStack] drops the screens before it. A router without it opens nothing. */
    fun openAuth(clearBackStack: Boolean) = Unit
}
