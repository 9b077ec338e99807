package com.vk.di.context

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** Releases a fragment's scope context when the fragment is destroyed. */
class FragmentScopeLifecycleObserver(private val owner: DiContextOwner) : DefaultLifecycleObserver {

    override fun onDestroy(source: LifecycleOwner) {
        this.owner.diContext!!.release()
        this.owner.diContext = null
    }
}
