/*
 * Runs one of four actions picked by kind on target with argument, casting both to the types that
 * kind needs. Kind 0 appends a string to a RotatingLogWriter's current file, kind 1 passes a b3_2
 * to f0_2.j, kind 2 hands a JSONObject to a BaseWebBridge, and any other kind does a one-time
 * cleanup on a Q_2.
 */
package app.logging

import com.my.tracker.obfuscated.b3_2
import com.my.tracker.obfuscated.f0_2
import com.vk.superapp.browser.internal.bridges.BaseWebBridge
import io.sentry.android.core.Q_2
import io.sentry.android.core.performance.AppStartMetrics
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONObject

class DispatchRunnable(
    private val target: Any,
    private val kind: Int,
    private val argument: Any,
): Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                target as RotatingLogWriter
                argument as String
                val data = argument as String
                // Under the monitor the writer is prepared and rotated, and every file is reopened
                // if needed before writing to files[currentKey]; any Throwable is caught and the
                // string is dropped.
                synchronized(target.monitor) {
                    target.prepare()
                    try {
                        target.rotate()

                        for (logFile in target.files) {
                            logFile.ensureOpen()
                        }

                        target.fileManager.writeString(target.files[target.currentKey].stream, data)
                    } catch (ignored: Throwable) {
                    }
                }
            }

            1 -> {
                target as f0_2
                argument as b3_2
                f0_2.j(target, argument as b3_2)
            }

            2 -> {
                target as BaseWebBridge
                argument as JSONObject
                target.handleJson(argument as JSONObject)
            }

            else -> {
                target as Q_2
                argument as AtomicBoolean
                // The flag lets this block run only once, even when several runnables share the
                // same AtomicBoolean.
                if (argument.compareAndSet(false, true)) {
                    val provider = target.d
                    synchronized(provider) {
                        val metrics = AppStartMetrics.b()
                        metrics.c.i()
                        metrics.b.i()
                        val application = provider.b
                        if (application != null) {
                            val callbacks = provider.c
                            if (callbacks != null) {
                                application.unregisterActivityLifecycleCallbacks(callbacks)
                            }
                        }
                    }
                }
            }
        }
    }
}
