package com.vk.auth.modal.base

import android.app.Application
import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ModalAuthHostActivityTest {

    // A host app's intent for the modal sheets' host resolves to it, and the host starts from it.
    @Test
    fun theModalHostsIntentResolvesAndItStarts() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, ModalAuthHostActivity::class.java)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!
        assertEquals(ModalAuthHostActivity::class.java.name, resolved.activityInfo.name)
        Robolectric.buildActivity(ModalAuthHostActivity::class.java, intent).setup()
    }
}
