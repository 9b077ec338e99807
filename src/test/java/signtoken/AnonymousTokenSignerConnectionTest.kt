/*
 * Checks that AnonymousTokenSignerConnection binds a helper app found by the sign action, has it
 * sign the stored anonymous token, and saves the signed token. SuperappApiCore is configured with
 * an external API manager whose anonymous token storage is the test's object. sign runs on its own
 * thread while the test thread idles the main looper, where binding callbacks are delivered.
 */
package signtoken

import android.app.Application
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Looper
import com.vk.api.sdk.VKApiConfig
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.TokenStorage
import stubs.signtoken.TokenSignerService
import java.util.concurrent.Executors

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// manager it builds first for the process, which other tests build with their own hosts.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["signtoken"])
class AnonymousTokenSignerConnectionTest {

    @Test
    fun theSessionTokenSignedByAHelperAppIsSaved() {
        val app = RuntimeEnvironment.getApplication()
        val saved = mutableListOf<String>()
        // getToken always gives tok, the value the helper signs; saveToken records every token the
        // connection stores.
        val storage = object : TokenStorage {
            override fun getToken(): String? = "tok"
            override fun saveToken(token: String) { saved += token }
            override fun onTokenUpdated() {}
        }
        // The config is set before the connection runs, and its API provider builds a VKApiConfig
        // that holds the storage above.
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { "http://127.0.0.1" }, anonymousTokenStorage = lazyOf(storage)) }, {}))
            .build()
        val helper = ComponentName("com.example.signer", "com.example.signer.SignService")
        // The service signs with these key bytes.
        val service = TokenSignerService("key".toByteArray())
        shadowOf(app.packageManager).addServiceIfNotPresent(helper)
        // The helper is found through the sign-anonymous-token action.
        shadowOf(app.packageManager).addIntentFilterForService(helper, IntentFilter("com.vk.signtoken.action.SIGN_ANONYMOUS_TOKEN"))
        shadowOf(app).setComponentNameAndServiceForBindService(helper, service)

        val connection = AnonymousTokenSignerConnection().apply { context = app }
        val signing = Executors.newSingleThreadExecutor().submit { connection.sign(storage) }
        while (!signing.isDone) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // get() rethrows any exception sign raised.
        signing.get()

        // The expected value comes from calling the same service with tok and reading its Token
        // field, so exactly one save of that value is required.
        assertEquals(listOf(service.signAnonymousToken("tok").getString("Token")), saved)
    }
}
