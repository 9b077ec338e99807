/*
 * Collects login-state changes and runs the post-login sequence on each true value; false values
 * are ignored. It fetches the user profile and logs an authorization event with its id. It then
 * resets the auth workflow lock. On the main thread it shows the auth success view, whose callback
 * hides it, and calls checkAuth. A separate view model coroutine hides the view after three
 * seconds.
 */
package games.my.cloud.featureroot

import analytics.AnalyticsLogger.AnalyticsEvent
import android.view.View
import androidx.lifecycle.viewModelScope
import games.my.cloud.featureroot.view.AuthSuccess
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class OnAuthChangedCollector(private val activity: RootActivity) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) = onAuthChanged(value)


    private suspend fun onAuthChanged(isLoggedIn: Boolean) {
        if (!isLoggedIn) {
            return
        }
        val userProfileInfo = activity.userRepository.getUserProfileInfo()
        activity.analytics.logEvent(
            AnalyticsEvent.AuthorizationEvent(
                userProfileInfo.id
            )
        )
        activity.authWorkflow.resetLock()
        withContext(Dispatchers.Main) {
            with(activity.binding.authSuccessComposeView) {
                if (this != null) {
                    visibility = View.VISIBLE
                }
            }
            activity.binding.authSuccessComposeView?.setContent {
                AuthSuccess {
                    activity.binding.authSuccessComposeView?.visibility = View.GONE
                }
            }
            activity.checkAuth()
        }
        activity.viewModel.viewModelScope.launch {
            // This three-second hide runs even if the success view's own callback has already
            // hidden it.
            delay(3 * 1000L)
            with(activity.binding.authSuccessComposeView) {
                if (this != null) {
                    visibility = View.GONE
                }
            }
        }
    }

}
