/*
 * Closed set of splash screen events; the fragment's exhaustive when maps each one to checks, a
 * navigation or error handling.
 */
package games.my.cloud.feature_splash

import games.my.cloud.base.ScreenEvent

sealed class SplashEvent : ScreenEvent {
    object Init : SplashEvent()
    object Passed : SplashEvent()
    object Onboard : SplashEvent()
    object Discount : SplashEvent()
    data class Error(val throwable: Throwable) : SplashEvent()
}
