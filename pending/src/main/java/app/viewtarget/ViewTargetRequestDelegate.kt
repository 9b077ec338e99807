/*
 * Ties an image request for a view target to a lifecycle and to the per-view manager that d_2.c
 * returns, so the manager tracks one current delegate for the view. start registers this delegate
 * and any observer target on the lifecycle, then makes this delegate current, first cancelling and
 * unregistering the one it displaces. assertActive does the same swap when the view is not
 * attached to a window and then aborts with a cancellation. onDestroy queues the clearing of the
 * manager's delegate on the main thread and drops the manager's slot at once.
 */
package app.viewtarget

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.image2.ViewTarget
import coil.ImageLoader
import coil.request.ImageRequest
import coil.util.d_2
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ViewTargetRequestDelegate(
    val imageLoader: ImageLoader,
    val imageRequest: ImageRequest,
    val target: ViewTarget<*>,
    val lifecycle: Lifecycle,
    val job: Job,
) : RequestDelegate() {

    override fun assertActive() {
        // A detached view still makes this delegate current before the throw, so the manager's
        // onViewAttachedToWindow, when it runs, enqueues this delegate's imageRequest again.
        if (!target.view.isAttachedToWindow) {
            // Replace the manager's current delegate with this one before cancelling.
            val requestManager = d_2.c(target.view)
            val current = requestManager.delegate
            if (current != null) {
                current.job.cancel()
                val currentTarget = current.target
                if (currentTarget is LifecycleObserver) {
                    current.lifecycle.removeObserver(currentTarget)
                }
                current.lifecycle.removeObserver(current)
            }
            requestManager.delegate = this
            throw CancellationException("'ViewTarget.view' must be attached to a window.")
        }
    }

    override fun start() {
        // Set up the lifecycle.
        lifecycle.addObserver(this)
        // Removing and then re-adding places an already registered target after this delegate in
        // the observer order, and the target is never registered twice.
        if (target is LifecycleObserver) {
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target)
        }

        // Inform the manager that we're the current delegate.
        val requestManager = d_2.c(target.view)
        val current = requestManager.delegate
        // The displaced delegate's job is cancelled and both of its observers are removed, so the
        // old request stops and receives no more lifecycle events.
        if (current != null) {
            current.job.cancel()
            val currentTarget = current.target
            if (currentTarget is LifecycleObserver) {
                current.lifecycle.removeObserver(currentTarget)
            }
            current.lifecycle.removeObserver(current)
        }
        requestManager.delegate = this
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val requestManager = d_2.c(target.view)
        // This locks the same monitor as the manager's @Synchronized acquireSlot, so clearing slot
        // and replacing job cannot interleave with a slot being acquired.
        synchronized(requestManager) {
            // Cancelling the earlier pending clear keeps one clear queued at a time; acquireSlot
            // also cancels this job when it creates a new slot.
            requestManager.job?.cancel()
            // Clear the current delegate on the main thread.
            requestManager.job = GlobalScope.launch(Dispatchers.Main.immediate) {
                val current = requestManager.delegate
                if (current != null) {
                    current.job.cancel()
                    val currentTarget = current.target
                    if (currentTarget is LifecycleObserver) {
                        current.lifecycle.removeObserver(currentTarget)
                    }
                    current.lifecycle.removeObserver(current)
                }
                requestManager.delegate = null
            }
            // slot is cleared here rather than in the coroutine, so the next acquireSlot creates a
            // fresh slot.
            requestManager.slot = null
        }
    }

}
