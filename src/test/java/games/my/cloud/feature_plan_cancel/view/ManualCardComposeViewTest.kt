/*
 * Renders one instruction card composable at a fixed 230 by 240 dp inside a host activity and
 * inspects its semantics tree. It collects every node that carries text and expects exactly two.
 * Each must have positive height and a bottom edge within the card's height, converted to pixels
 * with the display density.
 */
package games.my.cloud.feature_plan_cancel.view

import android.os.Looper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import games.my.cloud.base.HiltFragmentHost
import games.my.cloud.base.HiltHostApplication
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = HiltHostApplication::class)
class ManualCardComposeViewTest {
    /** A card of the preview's fixed size shows its name and category under the image. */
    @Test
    fun aCardOfBoundedSizeShowsItsNameAndCategory() {
        // A plain Fragment suffices, because the host is only used here as the activity that holds
        // the ComposeView.
        val host = HiltFragmentHost.show(Fragment())
        val view = ComposeView(host).apply {
            // In a box, as the screen puts it in a column: the window's own size is no lower bound for it.
            setContent { Box { ManualCardComposeView("", "Steam", "Other", Modifier.width(230.dp).height(240.dp)) } }
        }
        host.setContentView(view)
        // Idling the main looper lets the first composition run before the tree is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView's first child is expected to be the compose root that offers test-only
        // measure and layout.
        val root = view.getChildAt(0) as ViewRootForTest
        // Forces a measure and layout pass so boundsInRoot and size hold real values.
        root.measureAndLayoutForTest()
        // Collects a node and all of its descendants depth first; the unmerged tree keeps each
        // text node separate.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        val texts = all(root.semanticsOwner.unmergedRootSemanticsNode)
            .filter { it.config.getOrNull(SemanticsProperties.Text) != null }
        // This is 240 dp in pixels; for example, at density 2 every text must end at or above 480
        // px.
        val card = 240 * host.resources.displayMetrics.density
        // The message lists every text's bounds, so a failure shows where each one ended up.
        assertTrue(texts.map { it.boundsInRoot }.toString(), texts.size == 2 && texts.all { it.size.height > 0 && it.boundsInRoot.bottom <= card })
    }
}
