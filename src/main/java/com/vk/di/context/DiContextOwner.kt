package com.vk.di.context

import androidx.lifecycle.ViewModel

/**
 * Keeps an activity's or a fragment's DI context in its view model store, so it outlives
 * recreation; the lifecycle observers release it when the owner is destroyed.
 */
open class DiContextOwner : ViewModel() {
    var activityContext: DiContextImpl? = null
    var fragmentContext: DiContextImpl? = null

    /** The owner's own context: the activity's, or a fragment's scope. */
    var diContext: DiContextImpl?
        get() = activityContext
        set(value) { activityContext = value }

    /** The context that follows a fragment's view. */
    var viewDiContext: DiContextImpl?
        get() = fragmentContext
        set(value) { fragmentContext = value }

    /** Run when the store is cleared; set together with [diContext]. */
    var clearAction: (() -> Unit)? = null

    override fun onCleared() {
        clearAction?.invoke()
    }
}
