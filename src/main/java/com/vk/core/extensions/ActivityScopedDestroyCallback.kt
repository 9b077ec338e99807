/*
 * Lifecycle callback registered app-wide that runs onDestroy once, when the one stored activity is
 * destroyed, and then removes itself from the application.
 */
package com.vk.core.extensions

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Listener that invokes onDestroy() when our activity is destroyed.
 */
internal class ActivityScopedDestroyCallback(private val activity: Activity, private val onDestroy: () -> Unit) : Application.ActivityLifecycleCallbacks {

    override fun onActivityDestroyed(thisActivity: Activity) {
        // App-wide registration reports every activity's destruction, so events for other
        // activities are ignored.
        if (thisActivity != activity) return
        onDestroy()
        // Unregistering after the call means a repeat event cannot run onDestroy again.
        activity.application.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityResumed(activity: Activity) {}
}
