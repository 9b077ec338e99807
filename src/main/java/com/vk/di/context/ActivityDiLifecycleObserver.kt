/*
 * Releases the owner's activity context when the lifecycle is destroyed, then clears the
 * reference; the assertion throws if it is already unset.
 */
package com.vk.di.context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class ActivityDiLifecycleObserver(private val owner: DiContextOwner) : DefaultLifecycleObserver {

    override fun onDestroy(source: LifecycleOwner) {
        this.owner.activityContext!!.release()
        this.owner.activityContext = null
    }
}
