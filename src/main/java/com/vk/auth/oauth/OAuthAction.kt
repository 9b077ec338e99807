/*
 * Sealed set of outcomes for the OAuth flow: idle, a JalsaVel result with its token, an auth code
 * with client and redirect data, a redirect status, or cancellation.
 */
package com.vk.auth.oauth

import com.vk.jalsavel.JalsaVelInfo

internal sealed class OAuthAction {

    class IdleAction : OAuthAction()

    class JalsaVelResult(val jalsaVelInfo: JalsaVelInfo,
                           val token: String) : OAuthAction()

    class AuthCodeResult(val authCode: String,
                         val clientId: String,
                         val redirectUrl: String,
                         val additionalCode: String? = null,
                         val additionalParam: String? = null) : OAuthAction()

    /**
     * Wraps one RedirectStatus. Because the statuses are data classes, equal fields compare equal,
     * and FinishedStatus is a single shared instance.
     */
    data class HandleRedirectAction(val status: RedirectStatus) : OAuthAction() {
        sealed interface RedirectStatus {
            data class Restore(val sid: String) : RedirectStatus
            data class AnotherAccount(val sid: String) : RedirectStatus
            data class AnotherWay(val login: String, val sid: String) : RedirectStatus
            object FinishedStatus : RedirectStatus
        }
    }

    class CancelledAction : OAuthAction()

}
