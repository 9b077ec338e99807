package com.vk.di.context

import androidx.lifecycle.ViewModel

/**
 * Keeps an activity's or a fragment's DI context in its view model store, so it outlives
 * recreation; the lifecycle observers release it when the owner is destroyed.
 */
class DiContextOwner : ViewModel() {
    var activityContext: DiContext2? = null
    var fragmentContext: DiContext2? = null
}
