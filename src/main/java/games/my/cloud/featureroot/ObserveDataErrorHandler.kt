/*
 * Shows or hides the root activity's global error panel for an error type. A null type hides the
 * panel. Any other type fills the title and description, cancels and forgets earlier retry jobs,
 * and shows a focused retry button only when a pending action has a callback. onRetryClick hides
 * the panel and launches each stored callback in the view model scope, adding the jobs to the same
 * shared list.
 */
package games.my.cloud.featureroot

import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import games.my.cloud.base.ErrorGlobalTypes
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ObserveDataErrorHandler(
    private val activity: RootActivity,
    private val launchedJobs: MutableList<Job>
) : (ErrorGlobalTypes?) -> Unit {
    override fun invoke(errorIndicate: ErrorGlobalTypes?) {
        if (errorIndicate == null) {
            activity.binding.errorContainer.visibility = View.GONE
            return
        }
        val globalErrorData =
            errorIndicate.getDataItem(activity.resources)
        activity.binding.errorTitle.text = globalErrorData.title
        activity.binding.errorText.text = globalErrorData.description
        activity.binding.errorContainer.visibility = View.VISIBLE
        // Cancelling here stops retries that are still running from the previous panel, so they
        // cannot finish after a new error is shown.
        for (job in launchedJobs) {
            job.cancel()
        }
        launchedJobs.clear()
        val refreshCallbacks = activity.viewModel.pendingActions
        // Retry is only offered when at least one source registered a refresh callback
        activity.binding.errorRetry.isVisible = refreshCallbacks.any { it.value != null }
        activity.binding.errorRetry.requestFocus()
        activity.binding.errorRetry.setOnClickListener(ObserveDataClickListener(activity, refreshCallbacks, launchedJobs))
    }

    companion object {
        /** The panel's retry click ([ObserveDataClickListener]). */
        @JvmStatic
        fun onRetryClick(activity: RootActivity, refreshCallbacks: LinkedHashMap<String, suspend () -> Unit>, launchedJobs: MutableList<Job>, view: View?) {
            activity.binding.errorContainer.visibility = View.GONE
            // Each callback gets its own job, so one slow or failing retry does not hold back the
            // others.
            refreshCallbacks.values.forEach {
                launchedJobs.add(
                    activity.viewModel.viewModelScope.launch {
                        it?.invoke()
                    }
                )
            }
        }
    }

}
