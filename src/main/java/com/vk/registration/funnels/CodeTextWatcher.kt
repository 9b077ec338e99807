package com.vk.registration.funnels

import android.text.Editable
import android.text.TextWatcher
import com.vk.stat.sak.scheme.SchemeStatSak.TypeRegistrationItem

/**
 * Watches a sign-in field ([element]) and reports its first typed text to the funnel as
 * [eventType], once per watcher.
 */
class CodeTextWatcher(
    val element: TrackingElement.Registration,
    private val eventType: TypeRegistrationItem.EventType
) : TextWatcher {

    private var tracked = false

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable) {
        if (!tracked && s.isNotEmpty()) {
            tracked = true
            RegistrationFunnelsTracker.trackEvent(eventType)
        }
    }
}
