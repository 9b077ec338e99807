/*
 * Counts how many registered lifecycle owners are currently started, so a count above zero means
 * some registered owner is in the foreground. addLifecycleOwner wraps the owner in a weak
 * reference, and if that owner is already in the set it only logs. Otherwise it attaches a new
 * ForegroundObserver. Each observer raises the count on start and lowers it on stop. On destroy it
 * detaches itself and drops the owner's entry, so the same owner could be registered again.
 */
package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.vk.superapp.core.utils.VKCLogger
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArraySet

object ForegroundTracker {

    // Number of lifecycle owners that are currently started
    @Volatile
    var count: Int = 0

    /**
     * Weak wrappers let a repeat registration be detected without holding destroyed owners in
     * memory.
     */
    val observers = CopyOnWriteArraySet<WeakOwnerRef>()

    class WeakOwnerRef(lifecycleOwner: LifecycleOwner) {
        val owner = WeakReference(lifecycleOwner)

        // Hash and equality follow the referent, so two wrappers of the same live owner match.
        // Once the referent is cleared, the hash becomes 0 and equals matches only null.
        override fun hashCode() = owner.get()?.hashCode() ?: 0

        override fun equals(other: Any?) = owner.get()?.let { it == (other as? WeakOwnerRef)?.owner?.get() } ?: (other == null)
    }

    /**
     * The SDK UI listener's registration (AppUtils.addLifecycleOwner, whose file waits in pending):
     * each owner is observed once; a repeat only logs.
     */
    @JvmStatic
    fun addLifecycleOwner(lifecycleOwner: LifecycleOwner, ownerTag: String?, details: String?) {
        val ownerRef = WeakOwnerRef(lifecycleOwner)
        // Used only to label log lines, e.g. "main@12345" built from the tag and the owner's hash
        // code.
        val ownerName = "$ownerTag@${lifecycleOwner.hashCode()}"
        if (observers.contains(ownerRef)) {
            VKCLogger.logError(
                "VkSdkUiListenerImpl: addLifecycleOwner was call but lifecycleOwner (" + ownerName +
                        ") was already add in listener"
            )
        } else {
            // AndroidX replays the lifecycle events up to the owner's current state to a newly
            // added observer, so an already started owner still raises count.
            lifecycleOwner.lifecycle.addObserver(ForegroundObserver())
            observers.add(ownerRef)
            VKCLogger.logError(
                "VkSdkUiListenerImpl: addLifecycleOwner call and lifecycleOwner (" + ownerName +
                        ") add to listener " + (details ?: "")
            )
        }
    }

    class ForegroundObserver : DefaultLifecycleObserver {

        override fun onStart(owner: LifecycleOwner) {
            count++
        }

        override fun onStop(owner: LifecycleOwner) {
            count--
        }

        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            // A fresh wrapper finds the stored entry because equality compares the owner that is
            // still reachable here.
            observers.remove(WeakOwnerRef(owner))
        }
    }
}
