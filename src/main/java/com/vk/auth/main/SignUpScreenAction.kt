package com.vk.auth.main

/** An action a sign-up screen hands its router ([SignUpRouter.navigate]). */
sealed class SignUpScreenAction {
    /** Leave the screen; with [relaunch] the sign-in starts over from its landing. */
    data class Navigate(val relaunch: Boolean = false) : SignUpScreenAction()
}
