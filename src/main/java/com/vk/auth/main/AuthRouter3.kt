package com.vk.auth.main

import restore.RestoreEvent

/** The router of the sign-in screens the host activity gives the library (AuthLibBridge.authRouter). */
interface AuthRouter3 {

    /** Opens the account restore the event asks for. */
    fun navigateTo(event: RestoreEvent)
}
