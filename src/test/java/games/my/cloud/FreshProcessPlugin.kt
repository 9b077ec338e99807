package games.my.cloud

import androidx.work.impl.WorkManagerImpl
import com.google.firebase.FirebaseApp
import com.my.tracker.MyTracker
import com.vk.core.utils.newtork.NetworkManager
import com.vk.lifecycle.AppLifecycleDispatcher
import com.vk.superapp.SuperappBrowserCore
import com.vk.superapp.SuperappInitializer
import com.vk.superapp.api.core.SuperappApiCore
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test creates the manifest's application anew, as a fresh process would, while the
 * tests of a sandbox share its statics. Before the application is created, what a process keeps
 * for its life is forgotten: the kit's once-per-process start, what its API core built (the API
 * manager) and its browser core (the apps' pages it keeps for their next screen), the network
 * manager's watcher, Firebase's default app, WorkManager (set up once, by the first application that
 * asks), the activities and listeners of AppLifecycleDispatcher, and the events of the tracker stand-in.
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        SuperappInitializer.initialized = false
        forgetLazies(SuperappApiCore::class.java)
        forgetLazies(SuperappBrowserCore::class.java)
        NetworkManager.delegate = null
        FirebaseApp.clearInstancesForTest()
        WorkManagerImpl::class.java.setStatics("sDelegatedInstance" to null, "sDefaultInstance" to null)
        AppLifecycleDispatcher::class.java.setStatics("startedCount" to 0, "activeActivitiesCount" to 0, "isBackground" to true,
            "registered" to null, "resumed" to null)
        AppLifecycleDispatcher.listeners.clear()
        MyTracker.resetForTest()
    }

    private fun Class<*>.setStatics(vararg values: Pair<String, Any?>) = values.forEach { (name, value) ->
        getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /** Sets each `by lazy` property of [owner] back to unbuilt, with the initializer it had before its first use. */
    private fun forgetLazies(owner: Class<*>) {
        for (field in owner.declaredFields) {
            if (!Modifier.isStatic(field.modifiers) || field.type != Lazy::class.java) continue
            val lazy = field.apply { isAccessible = true }.get(null)
            val initializer = lazy.javaClass.getDeclaredField("initializer").apply { isAccessible = true }
            initializer.get(lazy)?.let { initializers.putIfAbsent(field, it) }
            initializer.set(lazy, initializers[field] ?: continue)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, UNBUILT)
        }
    }

    private companion object {
        val initializers = HashMap<Field, Any>()
        val UNBUILT: Any = lazy { }.let { it.javaClass.getDeclaredField("_value").apply { isAccessible = true }.get(it) }
    }
}
