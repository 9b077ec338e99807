/*
 * Routes callbacks from several interfaces to one stored target, casting that target to whatever
 * type each callback expects. Each method except getWrappedTarget works only when target is of
 * that method's type, and otherwise fails with ClassCastException. Most methods hand the work to
 * the target or to one of its members rather than doing it here.
 */
package com.my.tracker.obfuscated

import com.vk.auth.commonerror.delegate.CommonErrorDelegate
import com.vk.auth.delegates.validatephone.VkValidatePhoneDelegate
import com.vk.lists.AbstractPaginatedView
import events.EventHandler
import events.EventSource
import instances.InstanceProvider
import instances.InstanceRequest
import io.sentry.F0_2
import io.sentry.H0_2
import io.sentry.J_2
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.capture.BufferCaptureStrategy
import validation.PhoneValidation

class CallbackAdapter constructor(
    val target: Any?) : EventHandler, CommonErrorDelegate.Listener, AbstractPaginatedView.Callback, H0_2, F0_2,
    InstanceProvider {


    //SentryAndroidOptions#getOutboxPath
    override fun a(): String? {
        return (target as SentryAndroidOptions).outboxPath
    }

    override fun d(event: J_2) {
        // Assumes target is a BufferCaptureStrategy; any other target throws here before the event
        // is examined.
        val strategy = target as BufferCaptureStrategy

        // Nothing is recorded when event.r() returns null.
        event.r()?.let { eventTimestamp ->
            synchronized(strategy.w) {
                // Holding strategy.w's monitor keeps this add from interleaving with other code
                // that synchronizes on the same object.
                strategy.x.add(eventTimestamp to strategy.t.d())
            }
        }
    }

    override fun handleEvent(router: EventSource) {
        TaskDispatcher.Handler.dispatch(target as TaskDispatcher.Receiver, router)
    }


    override fun onValidationResult(result: PhoneValidation.AuthResult) {
        (target as VkValidatePhoneDelegate).presenter.handleAuthData(result.data)
    }

    override fun getWrappedTarget(type: InstanceRequest): Any? {
        // Returns the target whatever type is requested.
        return target
    }

}
