/*
 * Configures the anonymous feature toggle manager once per process and triggers syncs. The first
 * initialize call, guarded by the shared initialized flag, installs a default toggle source. That
 * source is backed by private shared preferences, a single-thread dispatcher and the repository
 * provider, and the call may then sync. Later calls skip setup and only sync according to the
 * state flags.
 */
package com.vk.superapp.toggles

import android.content.Context
import bridges.SuperappBridges
import com.vk.superapp.ToggleTrackingConfig
import com.vk.superapp.bridges.AccountBridge
import com.vk.toggle.internal.ToggleManager
import com.vk.toggle.internal.storage.PreferencesStorage
import dispatch.ExecutorDispatcher
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class AnonymousFeatureManagerInitializer(
    val context: Context,
    updateTogglesProvider: ToggleTrackingConfig
) {

    companion object {
        /**
         * Используется для того, чтобы не инициализировать FeatureManager каждый раз после
         * обновления toggles
         */
        val initialized = AtomicBoolean(false)
    }

    fun initialize(state: AnonymousFeatureManagerState) {
        val (anonymousFeatureSettings, isSyncWithInit, trySyncForce) = state
        with(anonymousFeatureSettings) {
            // compareAndSet lets exactly one caller, even across threads, run the setup; every
            // other caller falls through to the else branches.
            if (initialized.compareAndSet(false, true)) {
                // Wrapped in lazy, so the preferences storage is created only when something first
                // reads it.
                val storage = lazy {
                    PreferencesStorage { name -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }
                }
                val features = featuresProvider.invoke(manager)
                val dispatcher = ExecutorDispatcher(
                    Executors.newSingleThreadExecutor(TogglesThreadFactory())
                )
                manager.applyDefaultSource(
                    ToggleManager.Source(
                        storage,
                        isEnabled,
                        "",
                        features,
                        FeatureSourceProvider,
                        dispatcher
                    )
                )
                // trySyncForce takes priority over isSyncWithInit: when both are true, syncIfEmpty
                // gets false and the auth bridge is not consulted.
                when {
                    trySyncForce -> manager.syncIfEmpty(false)
                    isSyncWithInit -> {
                        // The cast throws ClassCastException if the auth bridge is not a
                        // AccountBridge.
                        manager.syncIfEmpty((SuperappBridges.getAuthBridge() as AccountBridge).needsForceSync())
                    }
                    else -> Unit
                }
            } else if (trySyncForce) {
                manager.syncIfEmpty(false)
            } else if (isSyncWithInit) {
                manager.syncIfEmpty((SuperappBridges.getAuthBridge() as AccountBridge).needsForceSync())
            }
        }
    }
}
