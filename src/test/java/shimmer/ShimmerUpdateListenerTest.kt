/*
 * Checks that ShimmerDrawable keeps invalidating itself on main-looper time while visible and
 * stops once hidden. The callback counts invalidations. Idling 200 ms of looper time drives the
 * animation, once while visible and once after hiding.
 */
package shimmer

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Looper
import com.vk.superapp.ui.shimmer.ShimmerDrawable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShimmerUpdateListenerTest {

    /**
     * Incremented by each invalidateDrawable call.
     */
    private var redraws = 0

    // A Drawable holds its callback only weakly (in the app, the View it draws in); the test keeps it.
    private val host = object : Drawable.Callback {
        override fun invalidateDrawable(who: Drawable) { redraws++ }
        // Scheduling requests are ignored, so redraws come only through invalidation.
        override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = Unit
        override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
    }

    @Test
    fun shimmerRedrawsOnEveryFrameWhileVisibleOnly() {
        val shimmer = ShimmerDrawable()
        shimmer.callback = host
        shimmer.setVisible(true, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        // More than one redraw in 200 ms shows the redraws keep coming, not just a single
        // invalidation.
        assertTrue(redraws > 1)
        shimmer.setVisible(false, false)
        // The count right after hiding; another 200 ms must add nothing.
        val stopped = redraws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(stopped, redraws)
    }
}
