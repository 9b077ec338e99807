/*
 * Tests how ImageViewTarget starts and stops animated drawables across lifecycle events, and the
 * cache keys built for resource Uris and files.
 */
package app.image2

import android.app.Application
import android.graphics.drawable.Animatable
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.cachekey.FileCacheKeyer
import app.cachekey.UriCacheKeyer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageViewTargetTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Its lifecycle getter throws, so these tests pass only while the target never reads it.
     */
    private val owner = object : LifecycleOwner {
        override val lifecycle: Lifecycle get() = throw UnsupportedOperationException()
    }

    private class Anim : ColorDrawable(), Animatable {
        var running = false
        override fun start() { running = true }
        override fun stop() { running = false }
        override fun isRunning() = running
    }

    @Test
    fun animatesOnlyWhileTheOwnerIsStarted() {
        val target = ImageViewTarget(ImageView(app))
        val first = Anim()
        target.onStart(first)
        // A drawable set before the owner starts stays still until onStart(owner).
        assertFalse(first.running)
        target.onStart(owner)
        assertTrue(first.running)
        val second = Anim()
        // Replacing the drawable while started stops the old animation and starts the new one.
        target.onSuccess(second)
        assertSame(second, target.drawable)
        assertFalse(first.running)
        assertTrue(second.running)
        target.onStop(owner)
        // Stopping the owner stops the current animation.
        assertFalse(second.running)
    }

    @Test
    fun cacheKeysFollowNightModeAndFileChanges() {
        val target = ImageViewTarget(ImageView(app))
        val night = app.resources.configuration.uiMode and android.content.res.Configuration.UI_MODE_NIGHT_MASK
        // A resource Uri gets the night-mode bits appended after a dash, so its key changes with
        // the theme, while a web Uri is its own key.
        assertEquals("android.resource://p/1-$night", UriCacheKeyer().key(Uri.parse("android.resource://p/1"), target))
        assertEquals("https://h/a.png", UriCacheKeyer().key(Uri.parse("https://h/a.png"), target))
        val file = File(app.cacheDir, "a.png").apply { writeText("x"); setLastModified(5000) }
        // With true, the key adds the file's last-modified time after a colon, so 5000 gives
        // path:5000 and a rewritten file gets a new key. With false, the path alone is the key.
        assertEquals("${file.path}:5000", FileCacheKeyer(true).key(file, target))
        assertEquals(file.path, FileCacheKeyer(false).key(file, target))
    }
}
