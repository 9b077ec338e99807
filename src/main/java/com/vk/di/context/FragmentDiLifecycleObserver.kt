/*
 * Releases the owner's fragment context when the lifecycle is destroyed, then clears the
 * reference; the assertion throws if it is already unset.
 */
package com.vk.di.context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class FragmentDiLifecycleObserver(private val owner: DiContextOwner) :
    DefaultLifecycleObserver {

    override fun onDestroy(source: LifecycleOwner) {
        this.owner.fragmentContext!!.release()
        this.owner.fragmentContext = null
    }
}
