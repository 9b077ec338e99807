package games.my.cloud

import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.SandboxManager
import org.robolectric.internal.bytecode.Sandbox
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin
import org.robolectric.util.inject.Injector

/**
 * Robolectric keeps a sandbox for each configuration that the tests ask for, up to three per supported
 * SDK (36 here), and past that shuts down the sandbox it made first. The stand-in native libraries of
 * stubs/native (the player's, and the queue's ping test) bind to the class loader of the sandbox that
 * loads them first, once per JVM, so the sandbox that most test classes share must last the run: each
 * test moves its sandbox to the end of that order, and the one shut down is the least recently used.
 */
class LeastRecentlyUsedSandboxes : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        val injector = RobolectricTestRunner::class.java.getDeclaredField("DEFAULT_INJECTOR").apply { isAccessible = true }.get(null) as Injector
        val manager = injector.getInstance(SandboxManager::class.java)
        synchronized(manager) {
            @Suppress("UNCHECKED_CAST")
            val sandboxes = SandboxManager::class.java.getDeclaredField("sandboxesByKey").apply { isAccessible = true }.get(manager) as LinkedHashMap<Any, Sandbox>
            val key = sandboxes.entries.firstOrNull { it.value.robolectricClassLoader === javaClass.classLoader }?.key ?: return
            sandboxes[key] = sandboxes.remove(key)!!
        }
    }
}
