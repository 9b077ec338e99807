package com.vk.auth.oauth

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OAuthProvidersTest {

    @Test
    fun providerCountsOnlyWhenItsClassLoads() {
        assertTrue(OAuthProviders.isClassAvailable("com.vk.auth.oauth.OAuthProviders"))
        assertFalse(OAuthProviders.isClassAvailable(OAuthProviders.providersByService.getValue(VkOAuthService.ESIA)))
        // ESIA is listed but its provider module is not in this build; GOOGLE has no verification entry.
        assertFalse(OAuthProviders.isVerificationAvailable(VkOAuthService.ESIA))
        assertFalse(OAuthProviders.isVerificationAvailable(VkOAuthService.GOOGLE))
        assertEquals(VkOAuthService.entries.toSet(), OAuthProviders.providersByService.keys)
    }
}
