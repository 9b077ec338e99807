/*
 * Checks that building from L.a with a Uri gives back that same Uri as registrationUri.
 */
package androidx.compose.foundation.text.input.internal

import android.app.Application
import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LTest {

    @Test
    fun builderKeepsTheGivenRegistrationUri() {
        // Any parsable Uri serves, since the test compares by equality after the build.
        val uri = Uri.parse("https://ads.example/register")

        assertEquals(uri, L.a(uri).build().registrationUri)
    }
}
