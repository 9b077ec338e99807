/*
 * Each callback casts modal and presenter to its own pair of types, so the two objects must match
 * the callback that will be invoked or the cast throws ClassCastException. a fills Sentry-keyed
 * values into an object stored on the scope. onButtonClick records pending funnel fields, then
 * routes the pressed button to the presenter. onResult forwards a result to the library screen.
 */
package com.vk.auth.unavailable

import android.content.DialogInterface
import buttons.ButtonClickListener
import com.vk.auth.main.AuthEvent
import com.vk.registration.funnels.RegistrationFunnelsTracker
import games.my.cloud.feature_library.LibraryFragment
import io.sentry.E0_2
import io.sentry.J_2
import io.sentry.SentryOptions
import io.sentry.c_2
import io.sentry.l_2
import io.sentry.protocol.q_2
import io.sentry.z0_2
import rights.AppRight
import task.MethodSelectorView2
import task.PasswordCheckData

class UnavailableAccountClickHandler(
    val modal: Any,
    val presenter: Any
) : ButtonClickListener,
    MethodSelectorView2,
    E0_2.a_2 {

    /**
     * Creates the object on first use and stores it in scope.e, then writes keys only while its
     * flag c is set and clears the flag, so later calls on the same scope write nothing. The
     * replay id is skipped when it equals q_2.b; transaction, sample rate and sampled are always
     * written as null.
     */
    override fun a(scope: z0_2) {
        val options = modal as SentryOptions
        var contexts = scope.e
        if (contexts == null) {
            contexts = c_2(options.logger)
            scope.e = contexts
        }
        if (contexts.c) {
            val presenter2 = presenter as J_2
            val iScope = presenter2.j()
            val user = presenter2.c()
            val replayId = presenter2.i()
            contexts.d("sentry-trace_id", iScope.a.toString())
            val parsedDsn = l_2(options.dsn)
            contexts.d("sentry-public_key", parsedDsn.b)
            contexts.d("sentry-release", options.release)
            contexts.d("sentry-environment", options.environment)
            if (q_2.b != replayId) {
                contexts.d("sentry-replay_id", replayId.toString())
            }
            contexts.d("sentry-user_segment", if (user != null) c_2.c(user) else null)
            contexts.d("sentry-transaction", null)
            contexts.d("sentry-sample_rate", null)
            contexts.d("sentry-sampled", null)
            contexts.c = false
        }
    }

    override fun onButtonClick(which: Int) {
        val dialog = modal as UnavailableAccountModal
        val presenterReason = presenter as UnavailablePresenter
        val state = dialog.funnelState
        // Tracking runs before the button is dispatched, only with pendingTracking set; afterwards
        // trackingActive is cleared.
        if (state != null && state.pendingTracking) {
            RegistrationFunnelsTracker.trackScreenFields(
                state.eventType,
                state.screen,
                state.fieldItems
            )
            state.trackingActive = false
        }
        when (which) {
            DialogInterface.BUTTON_POSITIVE -> {
                presenterReason.getAuthRouter().onEvent(AuthEvent.Restart(true))
            }

            DialogInterface.BUTTON_NEUTRAL -> {
                // pendingData is cleared before the action handler runs; other buttons get only
                // the tracking step.
                presenterReason.getAuthState().pendingData = null
                presenterReason.getActionHandler().handle()
            }
        }
    }

    override fun onResult(data: PasswordCheckData) {
        val appOptions = modal
        val librariesContainer = presenter as LibraryFragment
        LibraryFragment.onInAppReviewResult(appOptions as AppRight, librariesContainer, data)
    }
}
