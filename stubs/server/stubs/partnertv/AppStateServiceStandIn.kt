package stubs.partnertv

import ru.evlatix.services.appstate.AppStateService

/**
 * Stand-in for the TV platform's app-state service: it keeps the apps registered as running in the
 * background, the apps disposed of or whose provider was removed and the number of status
 * listeners, and tells [version].
 * Tests register it with Robolectric's package manager in place of the platform's service.
 */
class AppStateServiceStandIn(private val version: String) : AppStateService.Stub() {

    val backgroundApps = mutableSetOf<String>()
    val disposed = mutableListOf<String>()
    val removedProviders = mutableListOf<String>()
    var statusListeners = 0

    override val versionForSdk: String get() = version

    override fun addStatusListener() {
        statusListeners++
    }

    override fun removeStatusListener() {
        statusListeners--
    }

    override fun disposeApp(packageName: String) {
        backgroundApps -= packageName
        disposed += packageName
    }

    override fun registerBackgroundApp(packageName: String) {
        backgroundApps += packageName
    }

    override fun unregisterBackgroundApp(packageName: String) {
        backgroundApps -= packageName
    }

    override fun removeProvider(packageName: String) {
        removedProviders += packageName
    }
}
