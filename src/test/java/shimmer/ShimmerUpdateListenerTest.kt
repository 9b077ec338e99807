package shimmer

import android.app.Application
import android.graphics.drawable.Drawable
import android.os.Looper
import com.vk.superapp.ui.shimmer.a_2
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

    @Test
    fun shimmerRedrawsOnEveryFrameWhileVisibleOnly() {
        var redraws = 0
        val shimmer = a_2()
        shimmer.callback = object : Drawable.Callback {
            override fun invalidateDrawable(who: Drawable) { redraws++ }
            override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) = Unit
            override fun unscheduleDrawable(who: Drawable, what: Runnable) = Unit
        }
        shimmer.setVisible(true, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(redraws > 0)
        shimmer.setVisible(false, false)
        val stopped = redraws
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(stopped, redraws)
    }
}
