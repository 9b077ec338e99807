package com.vk.superapp.browser.internal.utils.analytics

/**
 * Records what the user answers to a mini app's requests.
 */
interface AnalyticsTracker {
    /** The user's [action] ("show", "allow", "deny") on the request [name]. */
    fun trackAction(name: String, action: String)

    fun trackEvent(name: String, action: String) = trackAction(name, action)

    fun logEvent(name: String, action: String) = trackAction(name, action)

    fun logAction(name: String, action: String) = trackAction(name, action)
}
