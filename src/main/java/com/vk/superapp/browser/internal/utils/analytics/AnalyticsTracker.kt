package com.vk.superapp.browser.internal.utils.analytics

/**
 * Records what the user answers to a mini app's requests.
 */
interface AnalyticsTracker
