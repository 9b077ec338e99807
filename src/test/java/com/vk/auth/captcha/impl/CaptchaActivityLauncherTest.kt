/*
 * Drives the captcha handler under Robolectric: launching starts SakCaptchaActivity, whose
 * fragment tagged "captcha" loads the picture from a file URL. The typed answer, or a cancel, then
 * becomes what handler.getLastCaptcha() returns. Each test first resets or presets
 * CaptchaFragment.captchaResult, a field shared across tests.
 */
package com.vk.auth.captcha.impl

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import com.vk.api.sdk.VKApiValidationHandler
import com.vk.auth.captcha.impl.di.CaptchaComponentImpl
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CaptchaActivityLauncherTest {

    private val handler = CaptchaComponentImpl().captchaHandler()
    private lateinit var activity: SakCaptchaActivity

    /**
     * Checks that launch fired an intent for SakCaptchaActivity, then builds the activity from
     * that same intent so the fragment gets the captcha's arguments.
     */
    private fun openCaptcha(url: String): CaptchaFragment {
        val app = RuntimeEnvironment.getApplication()
        handler.launch(app, VKApiValidationHandler.Captcha(url, 50, 130, 2.6, true, "sid", false, null, null, null))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(SakCaptchaActivity::class.java.name, intent.component!!.className)
        activity = Robolectric.buildActivity(SakCaptchaActivity::class.java, intent).setup().get()
        return activity.supportFragmentManager.findFragmentByTag("captcha") as CaptchaFragment
    }

    /**
     * Polls for up to five seconds, idling the main looper between sleeps so the background load
     * can post its result; on timeout it returns quietly and the caller's next assertion fails
     * instead.
     */
    private fun settle(until: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun enteredTextIsTheAnswerTheRequestGets() {
        CaptchaFragment.captchaResult = null
        // A real 130 by 50 PNG on disk, so the file URL decodes into a BitmapDrawable.
        val png = File.createTempFile("captcha", ".png")
        ImageIO.write(BufferedImage(130, 50, BufferedImage.TYPE_INT_RGB), "png", png)
        val fragment = openCaptcha(png.toURI().toString())
        val view = fragment.imageCaptchaView!!
        settle { view.loadingView.visibility == View.GONE }
        assertEquals(View.VISIBLE, view.captchaImageView.visibility)
        assertTrue(view.captchaImageView.drawable is BitmapDrawable)

        // Confirm starts disabled while the field is empty; any text, even two spaces, enables it.
        assertFalse(view.confirmButton.isEnabled)
        view.input.setText("  ")
        assertTrue(view.confirmButton.isEnabled)
        view.confirmButton.performClick()
        // blank input is not an answer
        assertNull(handler.getLastCaptcha())

        view.input.setText("x7k2")
        view.confirmButton.performClick()
        // Idled so anything the click posted runs before the answer and the finish are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(VKApiValidationHandler.CaptchaResult("x7k2", false), handler.getLastCaptcha())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun cancelLeavesNoAnswerAndAFailedPictureCanBeRefreshed() {
        // An old answer is planted to show that a cancel leaves null rather than keeping it.
        CaptchaFragment.captchaResult = VKApiValidationHandler.CaptchaResult("old", false)
        // A path that cannot exist, so the load fails and the refresh control becomes available.
        val fragment = openCaptcha(File("/nonexistent/captcha.png").toURI().toString())
        val view = fragment.imageCaptchaView!!
        settle { view.loadingView.visibility == View.GONE }
        assertTrue(fragment.imageCaptchaView!!.isRefreshAvailable)

        fragment.dialog!!.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(handler.getLastCaptcha())
        assertTrue(activity.isFinishing)
    }
}
