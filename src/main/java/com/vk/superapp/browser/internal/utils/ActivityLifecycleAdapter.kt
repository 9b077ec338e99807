/*
 * Base for lifecycle callbacks that react only to destruction: the six other core callbacks are
 * final no-ops, so onActivityDestroyed is the one abstract method a subclass must implement, and
 * it cannot override the rest.
 */
package com.vk.superapp.browser.internal.utils

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {
    final override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

    final override fun onActivityStarted(activity: Activity) = Unit

    final override fun onActivityResumed(activity: Activity) = Unit

    final override fun onActivityPaused(activity: Activity) = Unit

    final override fun onActivityStopped(activity: Activity) = Unit

    final override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
}
