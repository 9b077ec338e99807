package com.vk.superapp.browser_events

import io.reactivex.rxjava3.subjects.Subject

/**
 * Carries the mini-app browser's events: posted with events.onNext, heard by subscribing to events.
 */
interface VkAppEventBus {
    val events: Subject<VkAppEvent>
}
