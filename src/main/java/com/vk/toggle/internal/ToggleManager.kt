package com.vk.toggle.internal

import com.vk.log.L
import com.vk.toggle.internal.storage.FeatureStore.FeatureSerializer.saveToggle
import com.vk.toggle.internal.storage.ReadWriteSyncFeatureStorage
import com.vk.toggle.internal.storage.ToggleCache
import com.vk.toggle.internal.storage.ToggleStorage
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.write
import toggle.support.FeatureStorage
import toggle.support.SupportedTogglesManager.KeyProvider
import toggle.support.SupportedTogglesManager.SupportedToggles
import toggle.support.SupportedTogglesManager.Toggle
import toggle.support.SupportedTogglesManager.ToggleSourceFactory

/**
 * Holds the feature toggles of one user: the stored ones are read at [applyDefaultSource], the
 * supported ones are applied by [applyToggles], which then fetches them from the remote source,
 * saves what comes back and applies it.
 */
open class ToggleManager {

    enum class Sync { Empty, Local, Remote }

    class InvalidToggleKeyException(key: String) : IllegalStateException("Invalid toggle key: '$key'")

    /**
     * Where the toggles live: [storage] keeps them under the namespace [userId], [features] are the
     * supported keys, [remoteSource] fetches them when [isEnabled], on [executor].
     */
    data class Source(
        val storage: Lazy<ToggleStorage>,
        val isEnabled: Boolean,
        val userId: String?,
        val features: List<KeyProvider>,
        val remoteSource: () -> ToggleSourceFactory,
        val executor: Executor,
    )

    inner class FeatureSource {
        /**
         * Keeps the supported features only, in their order; a feature with no stored toggle reads
         * as disabled.
         */
        fun resolve(local: SupportedToggles): SupportedToggles {
            val stored = local.toggles.associateBy { it.key }
            return SupportedToggles(local.version, source.features.map { stored[it.key] ?: Toggle(it.key) })
        }
    }

    protected val stateProtector = ReentrantReadWriteLock()
    protected var syncState = Sync.Empty
    protected val featureSource = FeatureSource()

    /** The toggles in force, by key. */
    val toggles = ConcurrentHashMap<String, Toggle>()

    /** Fetched toggles being saved. */
    val pendingToggles = ConcurrentHashMap<String, Toggle>()

    /** Every stored toggle, supported or not. */
    val cache = ToggleCache(0)

    private lateinit var source: Source
    private var storage: FeatureStorage = FeatureStorage.Empty

    open fun applyDefaultSource(source: Source) {
        stateProtector.write {
            this.source = source
            storage = ReadWriteSyncFeatureStorage(source.userId.orEmpty(), source.storage)
            toggles.clear()
            cache.entries.clear()
            storage.forEachEntry(ToggleSaveCallback(this), false)
            syncState = Sync.Empty
        }
    }

    fun readLocalToggles(): SupportedToggles = SupportedToggles(storage.version, cache.entries.values.toList())

    fun shouldCache(toggle: Toggle): Boolean = source.features.any { it.key == toggle.key }

    protected fun applyToggles(resolved: SupportedToggles) {
        stateProtector.write {
            resolved.toggles.forEach { toggles[it.key] = it }
            syncState = Sync.Local
        }
        updates.onNext(Unit)
        if (source.isEnabled) source.executor.execute { fetch(resolved) }
    }

    private fun fetch(requested: SupportedToggles) {
        val fetched = try {
            source.remoteSource().fetchToggles(requested).blockingFirst()
        } catch (e: Throwable) {
            L.error(e, "toggles fetch failed")
            return
        }
        fetched.toggles.forEach {
            pendingToggles[it.key] = it
            storage.repository.saveToggle(it)
        }
        stateProtector.write {
            storage.version = fetched.version
            storage.forEachEntry(ToggleLoadCallback(this), false)
            pendingToggles.clear()
            syncState = Sync.Remote
        }
        updates.onNext(Unit)
    }

    fun getToggle(type: KeyProvider): Toggle? = stateProtector.read { toggles[type.key] }

    open fun isFeatureAvailable(type: KeyProvider): Boolean = getToggle(type)?.enabled == true

    /** Signals each time toggles were applied (the stored ones, then the fetched ones). */
    private val updates = PublishSubject.create<Unit>()

    /** Whether [type] is enabled, each time the toggles are applied from now on. */
    fun observeFeatureEnabled(type: KeyProvider): Observable<Boolean> = updates.map { isFeatureAvailable(type) }
}
