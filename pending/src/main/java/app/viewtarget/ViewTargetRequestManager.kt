package app.viewtarget

import android.os.Looper
import android.view.View
import androidx.lifecycle.LifecycleObserver
import kotlinx.coroutines.I_2
import kotlinx.coroutines.Job

class ViewTargetRequestManager : View.OnAttachStateChangeListener {

    /** The slot of the current request. */
    var slot: RequestSlot? = null

    /** The pending job that clears the current delegate. */
    var job: Job? = null

    /** The current delegate that is managing the attached/detached state. */
    var delegate: ViewTargetRequestDelegate? = null

    /** True if the current request was enqueued again because the view was attached. */
    var attached = false

    /** Returns the slot for a request, reusing the current one for a request enqueued again. */
    @Synchronized
    fun acquireSlot(dispatcher: I_2): RequestSlot {
        val currentSlot = slot

        // Reuse the current request slot as the view is attached to a window and we're on the main thread.
        if (currentSlot != null && Looper.myLooper() == Looper.getMainLooper() && attached) {
            attached = false
            currentSlot.dispatcher = dispatcher
            return currentSlot
        }

        // Otherwise, create a new request slot.
        job?.cancel()
        job = null

        return RequestSlot()
            .also { slot = it }
    }

    override fun onViewAttachedToWindow(v: View) {
        // Enqueue the current delegate's request again.
        val delegate = delegate ?: return
        // Set before enqueue so that the request enqueued here can reuse the current slot.
        attached = true
        delegate.imageLoader.enqueue(delegate.imageRequest)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Detach the current delegate from its lifecycle.
        val delegate = delegate
        if (delegate != null) {
            // The delegate stays current, so a later attach can enqueue its request again.
            delegate.job.cancel()
            val target = delegate.target
            if (target is LifecycleObserver) {
                delegate.lifecycle.removeObserver(target)
            }
            delegate.lifecycle.removeObserver(delegate)
        }
    }

}
