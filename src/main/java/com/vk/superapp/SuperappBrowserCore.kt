/*
 * Process-wide holder for the browser core's settings and for values derived from them on first
 * use: an in-memory apps cache, an executor, an RxJava scheduler wrapping that executor, and a
 * Play services availability flag. settings must be assigned before application, params,
 * executor() or scheduler() are read. Otherwise the lateinit access throws.
 */
package com.vk.superapp

import android.app.Application
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.core.SuperappConfig
import java.util.concurrent.ExecutorService

object SuperappBrowserCore {

    /**
     * Computed once and then kept.
     */
    private val enabled by lazy { SuperappBrowserCoreStateProvider() }

    val cache by lazy { SuperappBrowserCoreCacheProvider() }

    /**
     * Cached after the first call to executor(), so later changes to settings do not replace it.
     */
    private val executor by lazy { SuperappBrowserCoreExecutorProvider() }

    private val scheduler by lazy { SuperappBrowserCoreSchedulerProvider() }

    val application: Application get() = settings.application

    val params: SuperappConfig.Params get() = settings.params

    internal lateinit var settings: SuperappConfig

    internal val hasSettings: Boolean get() = ::settings.isInitialized

    fun executor(): ExecutorService = executor

    fun scheduler() = scheduler

    fun isForeground(): Boolean = !AppLifecycleDispatcher.isBackground

    /** Play services are present on the device (false until settings are assigned). */
    fun isFeatureEnabled(): Boolean {
        // The && short-circuits, so the lazy check is not evaluated until settings exist.
        return hasSettings && enabled
    }

}
