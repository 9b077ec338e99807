/*
 * Disposes a subscription when one specific activity is destroyed, acting as an application-wide
 * lifecycle callback that reacts only to that activity.
 */
package com.vk.superapp.browser.internal.utils

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import io.reactivex.rxjava3.disposables.Disposable

class ActivityDestroyWatcher(
    activity: FragmentActivity,
    private val disposable: Disposable
) : ActivityLifecycleAdapter() {
    private val activity: Activity = activity

    override fun onActivityDestroyed(activity: Activity) {
        if (this.activity == activity) {
            // Removes itself so it fires once.
            this.activity.application.unregisterActivityLifecycleCallbacks(this)
            disposable.dispose()
        }
    }
}
