package com.vk.auth.credentials

import android.app.Application
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import auth.model.VkAuthCredentials
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

// Robolectric's device has no Play services, so the platform credential service is not there: the
// saved logins are neither offered nor kept, and the callers hear it.
// A sandbox of its own (the extra instrumented package makes it one): the Play services client
// keeps its handler thread for the process, which other tests' background work would share.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, instrumentedPackages = ["com.google.android.gms.auth.api.identity"])
class VkGoogleCredentialsManagerTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(200) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun withoutTheCredentialServiceOfferAndSaveReportTheirFailure() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "login").commitNow()
        val manager: Credentials = VkGoogleCredentialsManager(activity)

        val requestFailures = mutableListOf<Throwable?>()
        manager.wrapFragment(fragment).requestCredentials(1, 2) { requestFailures += it }
        idleUntil { requestFailures.isNotEmpty() }

        val saveResults = mutableListOf<Any?>()
        manager.wrapActivity(activity).saveCredentials(VkAuthCredentials("user@example.org", "secret"), { saveResults += "saved" }) { saveResults += it }
        idleUntil { saveResults.isNotEmpty() }

        assertTrue(requestFailures.single() is Exception)
        assertTrue(saveResults.single() is Exception)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }

    @Test
    fun aResultWithoutACredentialGivesNoLogin() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val provider = VkGoogleCredentialsManager(activity).wrapFragment(Fragment())

        assertTrue(provider.parseCredential(android.content.Intent()) == null)
    }
}
