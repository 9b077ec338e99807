/*
 * Checks two OAuth sign-in requests against a local server. AuthByExchangeToken is run through
 * ApiRequestExecutor.toObservable and AuthByState is executed directly. The tests cover the grant
 * parameters posted, how the token reply maps to account fields, an error reply surfacing as
 * ApiException, and a reply without access_token failing with ResponseParseException. The host is
 * kept in a companion field because the core keeps the config it reads first.
 */
package com.vk.superapp.api.internal.oauthrequests

import android.app.Application
import authstate.AuthState
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.exceptions.ApiException
import com.vk.dto.common.id.UserId
import com.vk.superapp.api.core.SuperappApiCore
import com.vk.superapp.core.SuperappConfig
import com.vk.superapp.core.api.VKApiManagerProvider
import com.vk.superapp.core.utils.VkBaseExecutorProvider
import exceptions.ResponseParseException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import requests.ApiRequestExecutor
import stubs.social.SocialApiServer

// A sandbox of its own (the extra instrumented package makes it one): SuperappApiCore keeps the
// config it reads first for the process, so its host provider reads the current test's server.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.vk.superapp.api.internal.oauthrequests"])
class SignInRequestsTest {
    private val server = SocialApiServer()

    @Before
    fun start() {
        // host is set before the config is built, so the provider, even the one in a config read
        // earlier, returns this test's server.
        host = server.url
        val app = RuntimeEnvironment.getApplication()
        SuperappApiCore.config = SuperappConfig.Builder(app)
            .optExecutorProvider(VkBaseExecutorProvider())
            .setApiProvider(VKApiManagerProvider.ExternalManagerProvider({
                // appId 7 and clientSecret "secret" are the client_id and client_secret that the
                // exchange test asserts.
                VKApiConfig(app, { host }, appId = 7, clientSecret = "secret", anonymousTokenStorage = lazyOf(null))
            }, {}))
            .build()
    }

    @After
    fun stop() = server.close()

    companion object {
        @Volatile
        private var host = ""
    }

    @Test
    fun anExchangeTokenSignInPostsTheGrantAndYieldsTheSession() {
        // The reply is served only when the posted grant_type and exchange_token match.
        server.oauth("token", """{"access_token":"user-token","user_id":42,"secret":"s","expires_in":86400}""",
            mapOf("grant_type" to "exchange_token", "exchange_token" to "ex-1"))

        // blockingFirst waits for the observable's first item, the signed-in account.
        val account = ApiRequestExecutor.toObservable(
            AuthByExchangeToken("device-1", UserId(42), "ex-1", 7, AuthByExchangeToken.Initiator.NO_INITIATOR, true),
            SuperappApiCore.getApiManager(), null, null, "", false
        ).blockingFirst()

        // user_id becomes a UserId whose value is 42L, and expires_in 86400 is kept as an Int.
        assertEquals(listOf("user-token", 42L, "s", 86400), listOf(account.accessToken, account.uid.value, account.secret, account.expiresIn))
        val sent = server.calls.single().params
        assertEquals(listOf("7", "secret", "42", "1", "device-1"),
            listOf(sent["client_id"], sent["client_secret"], sent["user_id"], sent["force_exchange"], sent["device_id"]))
    }

    @Test
    fun wrongCredentialsAreThrownAsApiExceptionAndAReplyWithoutTokenFailsToParse() {
        // The first registration has no parameters. The second answers only the password "right",
        // and the attempt with "wrong" gets the invalid_client reply.
        server.oauth("token", """{"error":"invalid_client","error_description":"Username or password is incorrect"}""")
            .oauth("token", """{"access_token":"user-token","user_id":42}""", mapOf("username" to "ann", "password" to "right"))
        val manager = SuperappApiCore.getApiManager()

        val error = assertThrows(ApiException::class.java) {
            AuthByState(7, AuthState.buildAuthRequest("ann", "wrong", null, true)).execute(manager)
        }
        // The OAuth error code lands in error.method and its description in errorMsg.
        assertEquals(listOf("invalid_client", "Username or password is incorrect"), listOf(error.method, error.errorMsg))
        // The right password gets the token reply, whose user_id becomes uid 42.
        assertEquals(42L, AuthByState(7, AuthState.buildAuthRequest("ann", "right", null, true)).execute(manager).uid.value)

        // A token reply with no access_token is served for the password "empty".
        server.oauth("token", """{"user_id":42}""", mapOf("password" to "empty"))
        assertThrows(ResponseParseException::class.java) {
            AuthByState(7, AuthState.buildAuthRequest("ann", "empty", null, true)).execute(manager)
        }
    }
}
