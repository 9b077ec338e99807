/*
 * Base fragment that shows Compose content inside the app theme and routes one-time events from
 * its view model to handleEvents. Subclasses supply the composable body, the view model and the
 * event handler. Navigation comes from the host activity at attach time and stays null when the
 * activity does not implement NavGetter. Events are observed with the view's lifecycle, so
 * delivery ends when the view is destroyed.
 */
package games.my.cloud.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter

internal abstract class BaseComposeFragment<S : BaseEvent> : Fragment() {

    var navigation: BaseNavigation? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is re-evaluated on every attach, so the field follows the current host activity.
        navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // With the no-argument Fragment constructor this is null, so the ComposeView is normally
        // returned on its own.
        val root = super.onCreateView(inflater, container, savedInstanceState)
        val composition = ComposeView(requireContext()).apply {
            setContent {
                CloudTheme {
                    Surface(
                        modifier = Modifier.background(CloudColors.Selected, RectangleShape),
                        color = CloudColors.Tint
                    ) {
                        SetComposition()
                    }
                }
            }
        }
        // Attach the compose content to the parent's view if it is a container
        return if (root is ViewGroup) root.apply {
            addView(composition)
        } else composition
    }

    @Composable
    abstract fun SetComposition()

    abstract val viewModel: BaseViewModel<S>

    /**
     * The nullable Unit return lets an implementation be a single safe-call expression.
     */
    abstract fun handleEvents(screenEvent: S): Unit?

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Using viewLifecycleOwner instead of the fragment avoids stacking a second observer when
        // the view is recreated.
        viewModel.oneTimeEvents.observe(viewLifecycleOwner, ::handleEvents)
    }
}
