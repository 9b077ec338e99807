package games.my.cloud

import com.google.firebase.FirebaseApp
import com.vk.core.utils.newtork.NetworkManager
import com.vk.superapp.SuperappInitializer
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Each Robolectric test creates the manifest's application anew, as a fresh process would: the
 * kit's once-per-process start, the network manager's watcher and Firebase's default app are
 * forgotten before it is created.
 */
class FreshProcessPlugin : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        SuperappInitializer.initialized = false
        NetworkManager.delegate = null
        FirebaseApp.clearInstancesForTest()
    }
}
