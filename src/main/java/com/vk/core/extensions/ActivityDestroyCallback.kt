/*
 * Lifecycle callback that runs onDestroy when an activity-destroyed event arrives, then
 * unregisters itself through the stored activity so it runs once.
 */
package com.vk.core.extensions

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Listener that invokes onDestroy() when our activity is destroyed.
 */
internal class ActivityDestroyCallback(
    private val activity: Activity,
    private val onDestroy: () -> Unit
) : Application.ActivityLifecycleCallbacks {

    /**
     * The reported activity is not compared with the stored one; onDestroy runs for whichever
     * activity this callback hears about.
     */
    override fun onActivityDestroyed(thisActivity: Activity) {
        onDestroy()
        activity.unregisterActivityLifecycleCallbacks(this)
    }

    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityResumed(activity: Activity) {}
}
