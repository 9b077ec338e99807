/*
 * Funnels every level method into log(type, throwable, args), which takes the first stack frame
 * outside L as the tag and runs a LogTask while holding the object's lock. Settings and targets
 * are replaced as whole objects through volatile fields. init stores the settings and callback but
 * does not rebuild the targets. setLogTargets builds a fresh target collection from the current
 * settings and only then closes the old collection.
 */
package com.vk.log

import android.util.Log
import com.vk.log.internal.target.AndroidLogTarget
import com.vk.log.internal.target.CollectionTargets
import com.vk.log.internal.target.LogTarget
import com.vk.log.settings.LoggerSettings

/**
 * The SDK's log: each call is formatted by a [LogTask] and handed to the chosen targets.
 * Until [setLogTargets] is called, records go to logcat.
 */
object L {

    /**
     * Lowercase names mirror logcat's letters; toLog maps each one to the android.util.Log
     * priority constant.
     */
    enum class LogType {
        v, d, i, w, e;

        fun toLog(): Int = when (this) {
            v -> Log.VERBOSE
            d -> Log.DEBUG
            i -> Log.INFO
            w -> Log.WARN
            e -> Log.ERROR
        }
    }

    interface LoggerCallback {
        fun onArchiveReady(archivePath: String, isSending: Boolean)
        fun onLogFileReady(path: String)
    }

    /**
     * Reused by every [LogTask]; tasks run one at a time under the lock in [log].
     */
    val messageBuilder = lazy { StringBuilder() }

    /**
     * The provider returns null, so the default stripper falls back to IdentityStripper.
     */
    @Volatile
    var settings: LoggerSettings = LoggerSettings.Builder { null }.build()
        private set

    /**
     * Declared after settings so that settings is already set when this initializer runs.
     */
    @Volatile
    var targets: CollectionTargets = CollectionTargets(settings).apply { addTarget(AndroidLogTarget()) }
        private set

    private var callback: LoggerCallback? = null

    @Volatile
    private var initialized = false

    @JvmStatic
    fun isInitialized(): Boolean = initialized

    /**
     * Targets made before this call keep the settings they were built with until setLogTargets
     * runs again.
     */
    @JvmStatic
    @Synchronized
    fun init(settings: LoggerSettings, callback: LoggerCallback) {
        this.settings = settings
        this.callback = callback
        initialized = true
    }

    /**
     * Replaces the current targets by the given ones; NONE alone turns logging off.
     */
    @JvmStatic
    @Synchronized
    fun setLogTargets(outputs: List<LoggerOutputTarget>) {
        val old = targets
        // Outputs whose create returns null, like NONE, add nothing, so an empty list or NONE
        // leaves the collection without targets.
        targets = CollectionTargets(settings).apply {
            outputs.forEach { output -> output.create(settings)?.let { addTarget(it) } }
        }
        old.close()
    }

    @JvmStatic
    fun log(vararg args: Any?) = log(LogType.d, null, *args)

    @JvmStatic
    fun verbose(vararg args: Any?) = log(LogType.v, null, *args)

    @JvmStatic
    fun debug(vararg args: Any?) = log(LogType.d, null, *args)

    @JvmStatic
    fun info(vararg args: Any?) = log(LogType.i, null, *args)

    @JvmStatic
    fun warn(vararg args: Any?) = log(LogType.w, null, *args)

    @JvmStatic
    fun warn(throwable: Throwable?, vararg args: Any?) = log(LogType.w, throwable, *args)

    @JvmStatic
    fun error(vararg args: Any?) = log(LogType.e, null, *args)

    @JvmStatic
    fun error(throwable: Throwable?, vararg args: Any?) = log(LogType.e, throwable, *args)

    @JvmStatic
    fun log(type: LogType, throwable: Throwable?, vararg args: Any?) {
        // Skips L's own frames and the frames of the stack walk itself; a call from
        // com.example.Foo gets the tag com.example.Foo.
        val caller = Thread.currentThread().stackTrace.firstOrNull {
            it.className != L::class.java.name && it.className.startsWith("java.lang.Thread").not() &&
                it.className.startsWith("dalvik.").not()
        }
        // With no frame left, the tag is the prefix from the tag settings.
        val tag = caller?.className ?: settings.tagSettings.packagePrefix
        synchronized(this) {
            LogTask(type, throwable, tag, Thread.currentThread(), caller, args, settings.stripper).run()
        }
    }

    internal fun callback(): LoggerCallback? = callback

    /**
     * Makes a new logcat target on each call.
     */
    internal fun defaultTarget(): LogTarget = AndroidLogTarget()
}
