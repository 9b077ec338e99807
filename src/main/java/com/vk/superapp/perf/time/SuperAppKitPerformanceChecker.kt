/*
 * Measures launch duration from startTime, which callers set, to the moment stop runs. When a
 * start was recorded, stop logs the end time and hands this checker to a save task on a lazily
 * obtained executor; otherwise it clears both timestamps. Subclasses supply the stats key and the
 * log tag.
 */
package com.vk.superapp.perf.time

import android.content.Context
import android.os.SystemClock
import com.my.tracker.obfuscated.SuperAppPerfSaveTask
import com.vk.stat.sak.model.DebugStatsEventKey
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.utils.WebLogger
import java.util.concurrent.ExecutorService

/**
 * Класс замера времени перформанса запуска приложения
 */
public abstract class SuperAppKitPerformanceChecker {
    @Volatile
    var startTime: Long = 0
    @Volatile
    var endTime: Long = 0
    private val executor: ExecutorService by lazy { SuperappApiCore.getFeatureSettings().provideExecutor() }

    /** метод для окончания логирования запуска приложения */
    public fun stop(context: Context) {
        endTime = SystemClock.elapsedRealtime()
        // A zero start means no start was recorded, so nothing is saved.
        if (startTime > 0) {
            log("Finish = $endTime")
            executor.execute(SuperAppPerfSaveTask(this, 1, context))
        } else {
            startTime = 0
            endTime = 0
        }
    }

    fun log(message: String) {
        WebLogger.logError("[SuperAppKitPerformanceChecker] [$performanceTag] - $message")
    }

    public abstract val statsEventKey: DebugStatsEventKey

    public abstract val performanceTag: String
}
