/*
 * Holds one untyped object and casts it differently in each callback. The callbacks are a
 * startup-crash marker check on Sentry Android options, forwarding a value from a buffer capture
 * strategy to a scope, and showing an auth result on the enter-phone view. The first three methods
 * assume the held object has the type they cast to, and throw ClassCastException otherwise. The
 * invoke callback checks its argument instead.
 */
package com.vk.auth.enterphone

import authflow.AuthFlow.AuthResult

import com.vk.auth.commonerror.delegate.CommonErrorDelegate

import events.EventDispatcher
import listeners.Listener

import io.sentry.F0_2
import io.sentry.J_2
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.replay.capture.BufferCaptureStrategy
import io.sentry.util.e_2

import java.io.File

// Shared by several callbacks; the held object's type depends on which one is used.
class CrashMarkerHandler(
    @JvmField val captureStrategy: Any?
) : CommonErrorDelegate.ResultCallback,
    EventDispatcher.Event,
    e_2.a_2,
    F0_2 {

    /**
     * The events argument is dropped and only the listener list is kept as the held object.
     */
    constructor(events: Listener.Events?, listeners: List<*>?) : this(listeners)

    /**
     * Returns true only if the marker file existed. It also deletes the file, so a repeat call
     * returns false. A failed delete is only logged and the result is still true.
     */
    override fun a(): Any? {
        io.sentry.android.core.cache.a_2.B
        val options: SentryOptions = this.captureStrategy as SentryAndroidOptions
        val outboxPath = options.outboxPath
        var hasMarker = false
        if (outboxPath == null) {
            options.logger
                .d(SentryLevel.DEBUG, "Outbox path is null, the startup crash marker file does not exist")
        } else {
            val file = File(outboxPath, "startup_crash")
            try {
                val exists = file.exists()
                if (exists && !file.delete()) {
                    options.logger
                        .d(SentryLevel.ERROR, "Failed to delete the startup crash marker file. %s.", file.absolutePath)
                }
                // Set after the delete attempt, so a throw from exists or delete leaves the result
                // false.
                hasMarker = exists
            } catch (e: Throwable) {
                options.logger
                    .c(SentryLevel.ERROR, "Error reading/deleting the startup crash marker file on the disk", e)
            }
        }
        return hasMarker
    }

    override fun d(scope: J_2) {
        scope.l((this.captureStrategy as BufferCaptureStrategy).j.get())
    }

    /**
     * Does nothing when the presenter has no view.
     */
    override fun onAuthResult(authStats: AuthResult) {
        val presenter = this.captureStrategy as EnterPhonePresenter
        (presenter.view as ScriptBuilder?)?.handleResult(authStats.value)
    }

    override fun invoke(o: Any?) {
        // Only checks the listener's type and that it is not null.
        (o as Listener).javaClass
    }
}
