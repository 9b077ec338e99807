/*
 * Tracks one visitor session, identified by sessionId and sessionUuid, and sends ACTIVITY visitor
 * events through the stats API. startTimer starts an Rx interval and also stores its Disposable in
 * timer. On each tick it reads elapsedProvider and either sends an event or disposes the stored
 * subscription, so the timer stops itself.
 */
package com.vk.superapp.browser.internal.utils.analytics

import api.request.SuperappBridgeHelper
import com.vk.api.generated.stats.dto.StatsTrackVisitorTypeDto
import com.vk.core.extensions.retryWithDelay
import com.vk.superapp.core.utils.WebLogger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

import java.util.concurrent.TimeUnit

internal class VisitorSession(
    val sessionId: Long,
    val sessionUuid: String,
    val elapsedProvider: () -> Long
) {
    var startTimestamp = 0L
    var lastTimestamp = 0L
    var timer: Disposable? = null

    // Reports activity once a minute; stops once the elapsed time exceeds 15 minutes
    fun startTimer(intervalMs: Long): Disposable {
        // The first tick fires after intervalMs, and later ticks fire every 60_000 ms, so
        // intervalMs sets only the initial delay.
        return Observable.interval(
            intervalMs,
            60_000L,
            TimeUnit.MILLISECONDS
        )
            .subscribe(
                {
                    val elapsed = elapsedProvider()
                    if (elapsed > 900_000L) {
                        // timer holds the subscription stored by also below, so this ends the
                        // interval from inside its own tick.
                        timer?.dispose()
                        timer = null
                    } else {
                        lastTimestamp = System.currentTimeMillis()
                        // elapsedProvider is read again here rather than reusing elapsed, and the
                        // value is cut to whole seconds: 90_500 ms gives 90.
                        val elapsedSec = TimeUnit.MILLISECONDS.toSeconds(elapsedProvider()).toInt()
                        SuperappBridgeHelper.getApiBridge().statsApi.trackVisitor(
                            sessionId,
                            sessionUuid,
                            elapsedSec,
                            StatsTrackVisitorTypeDto.ACTIVITY
                        ).retryWithDelay { }
                            .subscribe({ }, WebLogger::e)
                    }
                },
                WebLogger::e
            )
            .also { timer = it }
    }
}
