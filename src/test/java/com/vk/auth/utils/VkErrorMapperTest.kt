/*
 * Robolectric test of VkErrorMapper and isUserBanned against real ApiException values. The
 * executor sends each method to the local SocialApiServer, whose configured errors are keyed by
 * method name, and failureOf returns whatever the call threw.
 */
package com.vk.auth.utils

import android.app.Application
import com.vk.api.sdk.VKApiConfig
import com.vk.api.sdk.VKApiManager
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.social.SocialApiServer
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkErrorMapperTest {
    private val server = SocialApiServer()
    private val context = RuntimeEnvironment.getApplication()
    private val executor = VKApiManager(VKApiConfig(context, apiHostProvider = { server.url })).okHttpExecutor()

    @After
    fun stop() = server.close()

    private fun failureOf(method: String) = runCatching { executor.execute(method, emptyMap()) }.exceptionOrNull()!!

    @Test
    fun apiErrorsOfSignInMapToWhatTheScreensShow() {
        // error returns the server, so the three answers are chained.
        server.error("auth.login", 5, "Wrong login or password")
            .error("auth.banned", 5, "User was banned", mapOf("error_subcode" to "1129"))
            .error("auth.captcha", 14, "Captcha needed")
        val wrongPassword = failureOf("auth.login") as ApiException

        // With true, the server's own message is kept as the text; with false, the localized login
        // error message is used instead.
        assertEquals("Wrong login or password", VkErrorMapper.toVkError(context, wrongPassword, true).text)
        assertEquals(context.getString(R.string.vk_auth_login_error_message), VkErrorMapper.toVkError(context, wrongPassword, false).message)
        assertFalse(wrongPassword.isUserBanned())
        // The only difference from wrongPassword is the error_subcode, which makes isUserBanned
        // true.
        assertTrue((failureOf("auth.banned") as ApiException).isUserBanned())
        // The captcha error comes back marked to be skipped.
        assertTrue(VkErrorMapper.toVkError(context, failureOf("auth.captcha"), true).shouldSkip)
        // An IOException that never reached the API maps to a toast.
        assertTrue(VkErrorMapper.toVkError(context, IOException(), false).isToast)
    }
}
