package com.vk.auth.utils

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.vk.api.sdk.exceptions.ApiException
import com.vk.auth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.IOException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class VkErrorMapperTest {

    @Test
    fun wrongPasswordNetworkAndCaptchaMapToWhatTheScreensShow() {
        val context = ApplicationProvider.getApplicationContext<Application>()
        val wrongPassword = ApiException(5, "auth.login", "Wrong login or password")

        assertEquals("Wrong login or password", VkErrorMapper.toVkError(context, wrongPassword, true).text)
        assertEquals(context.getString(R.string.vk_auth_login_error_message), VkErrorMapper.toVkError(context, wrongPassword, false).message)
        assertTrue(VkErrorMapper.toVkError(context, IOException(), false).isToast)
        assertTrue(VkErrorMapper.toVkError(context, ApiException(14, "auth.login", "Captcha needed"), true).shouldSkip)
    }
}
