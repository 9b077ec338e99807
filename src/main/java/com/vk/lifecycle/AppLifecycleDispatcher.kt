/*
 * Counts created and started activities through one set of lifecycle callbacks on the application,
 * and turns each time a count reaches zero into a listener call. The first started activity means
 * the app came to the foreground. The last stopped activity means it went to the background, and
 * the last destroyed one means it lost its activities. The resumed activity is kept only through a
 * weak reference.
 */
package com.vk.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Follows the application's activities (registered once per application with [register]) and tells each
 * [Listener] when the app comes to the foreground, goes to the background or loses its last
 * activity.
 */
object AppLifecycleDispatcher {

    /**
     * Iterated as a snapshot, so a listener added while events are being dispatched hears only
     * later events.
     */
    val listeners = CopyOnWriteArrayList<Listener>()

    @Volatile
    var activeActivitiesCount = 0
        private set

    /**
     * Not volatile, because it changes only in the lifecycle callbacks, which the platform runs on
     * the main thread.
     */
    private var startedCount = 0

    /**
     * Starts true, so the app counts as background until an activity starts.
     */
    @Volatile
    var isBackground = true
        private set

    private var registered: Application? = null

    /**
     * Weak, so a finished activity is not kept alive by the dispatcher.
     */
    private var resumed: WeakReference<Activity>? = null

    /** The activity in front, null while none is resumed. */
    val resumedActivity: Activity?
        get() = resumed?.get()

    fun register(application: Application) {
        // A repeated call with the same application returns at once, so callbacks are not added
        // twice; another application gets them added as well.
        if (registered === application) return
        registered = application
        application.registerActivityLifecycleCallbacks(Callbacks)
    }

    fun addListener(listener: Listener) {
        listeners.add(listener)
    }

    /**
     * Every method defaults to doing nothing, so subclasses override only what they need.
     */
    abstract class Listener {
        open fun onAppForeground(activity: Activity) {}

        open fun onAppBackground() {}

        open fun onAppDestroyed() {}
    }

    private object Callbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activeActivitiesCount++
        }

        override fun onActivityStarted(activity: Activity) {
            // Post-increment: only the 0 to 1 step fires. When one activity opens another, the new
            // one starts before the old one stops, so the count goes 1, 2, 1 and no background or
            // foreground event fires.
            if (startedCount++ == 0) {
                isBackground = false
                listeners.forEach { it.onAppForeground(activity) }
            }
        }

        override fun onActivityResumed(activity: Activity) {
            resumed = WeakReference(activity)
        }

        override fun onActivityPaused(activity: Activity) {
            // Cleared only for the same activity, so a late pause of an older activity cannot
            // erase a newer resumed one.
            if (resumed?.get() === activity) resumed = null
        }

        override fun onActivityStopped(activity: Activity) {
            if (--startedCount == 0) {
                isBackground = true
                listeners.forEach { it.onAppBackground() }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {
            // Created and destroyed calls pair up, so this reaches 0 only after the last activity
            // is gone.
            if (--activeActivitiesCount == 0) {
                listeners.forEach { it.onAppDestroyed() }
            }
        }
    }
}
