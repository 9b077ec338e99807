/*
 * Checks how OAuthProviders decides availability. A class counts only when its name loads, and
 * verification is reported only for a service that has a verification entry whose class loads. The
 * provider map must cover every VkOAuthService entry.
 */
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
        assertFalse(OAuthProviders.isClassAvailable("com.vk.oauth.tinkoff.verification.VkTinkoffVerificationProvider"))
        // TINKOFF's verification module is not in this build, ESIA's provider (its stand-in) is; GOOGLE has no verification entry.
        assertFalse(OAuthProviders.isVerificationAvailable(VkOAuthService.TINKOFF))
        assertTrue(OAuthProviders.isVerificationAvailable(VkOAuthService.ESIA))
        assertFalse(OAuthProviders.isVerificationAvailable(VkOAuthService.GOOGLE))
        // Comparing against entries.toSet() means the map needs a key for every service, including
        // services with no verification available.
        assertEquals(VkOAuthService.entries.toSet(), OAuthProviders.providersByService.keys)
    }
}
