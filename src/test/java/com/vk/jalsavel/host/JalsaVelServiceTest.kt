/*
 * Tests the app's silent-token service as another app of the family would call it, through its
 * AIDL binder under Robolectric. setUp points the API core at the shared stub server, saves a
 * token for user 11, and installs a calling package whose uid is then set as the binder's calling
 * uid, so the service sees that package as its caller. bind() resolves the service for the
 * GET_INFO action, creates it and wraps the binder it returns. Each test first queues the server's
 * answers, then calls the service, and checks both the result and the requests the server
 * recorded.
 */
package com.vk.jalsavel.host

import android.app.Application
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.os.Bundle
import android.os.RemoteException
import bridges.SuperappBridges
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.auth.VKAccessToken
import com.vk.dto.common.id.UserId
import com.vk.jalsavel.IJalsaVelInfoProvider
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.bridges.AuthResultCallbacks
import com.vk.superapp.bridges.JsBridge
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBinder
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// manager it builds first for the process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.jalsavel.host"])
class JalsaVelServiceTest {

    /**
     * A getter rather than a stored value, so every access reads the application of the current
     * test's sandbox.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    private val askingApp = "com.example.messenger"
    /**
     * The signature installed on the asking package below. Tests hash it with signatureToSha and
     * pass that hash as the caller's digest, so the service's signature check can match it.
     */
    private val askingSignature = Signature("01020304")

    @Before
    fun setUp() {
        // appId 7 is what the test later expects as providerAppId. The host lambda reads
        // server.url at call time, so every request goes to the companion's stub server.
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({ VKApiConfig(app, { server.url }, appId = 7) }, {}))
            .build()
        SuperappBridges.apiBridge = AuthResultCallbacks()
        SuperappBridges.authBridge = JsBridge()
        // Stores the signed-in session for user 11 in VK's key-value storage. Every returned info
        // is expected to carry this user id, not an id from the server's answer.
        VKAccessToken(0, 0L, UserId(11), "user-token", null).save(VK.authManager.keyValueStorage)
        // Without this installed package and its signature, the service would have nothing to
        // compare the caller's package name and digest against.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = askingApp
            signatures = arrayOf(askingSignature)
        })
        // Links the uid to the package. Together with setCallingUid on the next line, this makes
        // askingApp the calling package of every binder call.
        shadowOf(app.packageManager).setPackagesForUid(ASKING_UID, askingApp)
        ShadowBinder.setCallingUid(ASKING_UID)
    }

    /** Binds this app's silent-token service as another app of the family does. */
    private fun bind(): IJalsaVelInfoProvider {
        // setPackage limits resolution to this app, so only this app's own service can match the
        // action.
        val intent = Intent("com.vk.jalsavel.action.GET_INFO").setPackage(app.packageName)
        // resolveService returns null when nothing handles the action. The !! then fails the test
        // instead of building an unrelated class.
        val name = app.packageManager.resolveService(intent, 0)!!.serviceInfo.name
        @Suppress("UNCHECKED_CAST")
        val service = Robolectric.buildService(Class.forName(name) as Class<JalsaVelService>, intent).create().get()
        // onBind yields the service's binder. asInterface gives the typed interface that the tests
        // call, as a bound client would.
        return IJalsaVelInfoProvider.Stub.asInterface(service.onBind(intent))!!
    }

    @Test
    fun anAppOfTheFamilyGetsTheSignedInUsersTokensShortestLivedFirstAndExtendsOne() {
        // Two successes: index 0 with ttl 600 and index 1 with ttl 60. The expected order "short",
        // "long" shows the list sorted by ascending ttl, not by index.
        server.answer("auth.getCredentialsForServiceMulti", """{"success":[""" +
            """{"index":0,"token":{"token":"long","first_name":"Ann","last_name":"A","uuid":"u1","ttl":600,"weight":5}},""" +
            """{"index":1,"token":{"token":"short","first_name":"Ann","last_name":"A","uuid":"u2","ttl":60,"weight":5}}],"errors":[]}""")
        val hash = JalsaVelInfoUtils.signatureToSha(askingSignature)

        val infos = bind().getJalsaVelInfo(51, askingApp, hash, "req", null, "dev", null)

        assertEquals(listOf("short", "long"), infos.map { it.token })
        assertEquals(listOf(11L, 11L), infos.map { it.userId.value })
        // Both server entries have weight 5. The expected 5, 4 means the second token in the
        // sorted list comes back with its weight lowered by one.
        assertEquals(listOf(5, 4), infos.map { it.weight })
        assertEquals(7, infos.first().providerAppId)
        val asked = server.calls.last().params
        // The request must forward the caller's app id as a string, its package name, its digest
        // hash and its device id.
        assertEquals(listOf("51", askingApp, hash, "dev"), listOf(asked["app_id"], asked["package"], asked["digest_hash"], asked["client_device_id"]))

        // The app that took a token asks for it to be extended: the new session is stored as the current token.
        server.oauth("token", """{"access_token":"extended","user_id":11,"secret":"s"}""", mapOf("grant_type" to "extend_token_provided", "provided_uuid" to "u2"))
        // uuid "u2" must match the provided_uuid the oauth stub expects. Otherwise the stubbed
        // "extended" token is not served.
        bind().extendToken(Bundle().apply {
            putLong("user_id", 11)
            putString("uuid", "u2")
            putString("hash", "h")
            putString("client_device_id", "dev")
        })
        assertEquals("extended", VK.authManager.getCurrentToken()!!.accessToken)
    }

    @Test
    fun aServiceTheServerCouldNotServeLeavesTheOtherTokens() {
        // Index 1 appears only under errors. The service drops that index and still returns the
        // token for index 0.
        server.answer("auth.getCredentialsForServiceMulti", """{"success":[""" +
            """{"index":0,"token":{"token":"t0","first_name":"Ann","last_name":"A","uuid":"u1","ttl":600}}],""" +
            """"errors":[{"index":1,"description":"no access"}]}""")

        val infos = bind().getJalsaVelInfo(51, askingApp, JalsaVelInfoUtils.signatureToSha(askingSignature), "req", null, "dev", null)

        assertEquals(listOf("t0"), infos.map { it.token })
    }

    @Test
    fun anAppThatIsNotTheCallerOrIsSignedOtherwiseIsRefused() {
        val hash = JalsaVelInfoUtils.signatureToSha(askingSignature)
        // Records how many calls the server has seen so far, so the test can prove that the
        // refusals below send nothing.
        val sent = server.calls.size
        // The package named here is this app's own, not the package linked to the calling uid. The
        // caller check therefore fails with a RemoteException.
        assertThrows(RemoteException::class.java) { bind().getJalsaVelInfo(51, app.packageName, hash, "req", null, "dev", null) }
        // The right package with a digest that does not match its installed signature is refused
        // in the same way.
        assertThrows(RemoteException::class.java) { bind().getJalsaVelInfo(51, askingApp, "0000", "req", null, "dev", null) }
        // Both refusals happen before any API request: the server's call count is unchanged.
        assertEquals(sent, server.calls.size)
    }

    private companion object {
        /**
         * An arbitrary app uid. setUp links it to askingApp, and the binder reports it as the
         * caller.
         */
        const val ASKING_UID = 10_123

        // One server for the sandbox: SuperappApiCore keeps the first manager built, with its host.
        val server = SocialApiServer()
    }
}
