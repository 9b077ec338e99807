/*
 * All methods have default bodies, so an implementation overrides only what it needs. sendElement
 * and sendElementClick both forward to send, so overriding send alone catches both kinds of event.
 */
package com.vk.auth.main

/**
 * Receives the sign-in screens' statistics events. The host may hand one in; Defaults.Empty drops
 * them all.
 */
interface AuthStatSender {

    enum class Screen {
        UNKNOWN,
        CHOOSE_METHOD,
        LOGIN,
        LOGIN_PASSWORD,
        EXCHANGE_LOGIN,
        PASSWORD,
        PHONE_CODE,
        EXISTING_PROFILE,
        SUCCESS_VALIDATE_PHONE,
        SUCCESS_UNLINK_PHONE
    }

    enum class Status { DEFAULT, LOGIN, EXCHANGE_LOGIN }

    enum class Element { LOGIN_BUTTON, SIGN_UP_BUTTON, FORGOT_PASSWORD_BUTTON, CONTINUE_BUTTON, AVATAR_BUTTON }

    /**
     * By default, send drops the event.
     */
    fun send(screen: Screen, status: Status, element: Element) = Unit

    fun sendElement(screen: Screen, status: Status, element: Element) = send(screen, status, element)

    fun sendElementClick(screen: Screen, status: Status, element: Element) = send(screen, status, element)

    fun onScreenSuccess(screen: Screen) = Unit

    fun onScreenFail(screen: Screen, error: Throwable) = Unit

    object Defaults {
        /**
         * Empty overrides nothing, so every event falls to the no-op defaults.
         */
        object Empty : AuthStatSender
    }
}
