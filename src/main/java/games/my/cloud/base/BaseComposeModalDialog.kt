/*
 * Shows a subclass's Compose content inside an AlertDialog owned by this DialogFragment, placed
 * either centred or along the bottom edge. onCreateDialog wraps SetComposition in the app theme
 * and a tinted Surface, builds the dialog, then styles its window according to getDialogType.
 * onAttach picks up navigation from the host activity, onCreateView subscribes handleEvents to the
 * view model's one-time events, and onStart stretches bottom dialogs to full width once the window
 * exists.
 */
package games.my.cloud.base

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.InsetDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import support.dpToPx
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter
import kotlin.math.min

abstract class BaseComposeModalDialog<S : BaseEvent> : DialogFragment() {

    enum class DialogType {
        BOTTOM, CENTER
    }

    abstract val viewModel: BaseViewModel<S>


    var navigation: BaseNavigation? = null
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host activity does not implement NavGetter, so subclasses must
        // handle a missing navigation.
        navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    @Composable
    abstract fun SetComposition()
    open fun getDialogType(): DialogType {
        return DialogType.CENTER
    }

    abstract val isFullscreen: Boolean

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val view = ComposeView(requireContext()).apply {
            setContent {
                CloudTheme {
                    // The Surface rounds only its top corners at 28 dp and pads the content by 24
                    // dp on every side.
                    Surface(
                        modifier = Modifier
                            .background(
                                color = CloudColors.Tint,
                                shape = RoundedCornerShape(
                                    topStart = 28.dp,
                                    topEnd = 28.dp,
                                )
                            )
                            .padding(
                                horizontal = 24.dp,
                                vertical = 24.dp,
                            ),
                        color = CloudColors.Tint,
                    ) {
                        SetComposition()
                    }
                }
            }
        }
        val dialog = AlertDialog.Builder(activity)
            .setView(view)
            .create()

        dialog.window?.apply {
            val layoutParams = this.attributes
            if (getDialogType() == DialogType.CENTER) {
                // Each side is inset by 10% of the shorter screen edge when the make_indent flag
                // is set, for example 1080 x 2340 px gives 108 px per side; otherwise dpToPx(32)
                // is used.
                val horizontalIndentPx = when {
                    resources.getBoolean(R.bool.make_indent) -> {
                        (min(
                            resources.displayMetrics.widthPixels,
                            resources.displayMetrics.heightPixels
                        ) * 0.1).toInt()
                    }
                    else -> {
                        dpToPx(32).toInt()
                    }
                }
                // The inset applies only left and right, so the visible background is narrower
                // than the window while top and bottom stay flush.
                setBackgroundDrawable(
                    InsetDrawable(
                        ContextCompat.getDrawable(dialog.context, R.drawable.dialog_background),
                        horizontalIndentPx,
                        0,
                        horizontalIndentPx,
                        0
                    )
                )
                layoutParams.windowAnimations = R.style.DefaultWindowAnimation
            } else {
                setBackgroundDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.compose_modal_rounded_top_bg,
                        null
                    )
                )
                // Gravity.BOTTOM pins the window to the screen bottom; full width is applied later
                // in onStart.
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.windowAnimations = R.style.BottomWindowAnimation
            }
            // The edited params are written back so the window applies the new gravity and
            // animation.
            this.attributes = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        // The dialog's content comes from onCreateDialog; this super call supplies whatever view
        // the base fragment creates.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // Events are observed with the fragment itself as lifecycle owner and routed to the
        // subclass's handleEvents.
        viewModel.oneTimeEvents.observe(this@BaseComposeModalDialog, ::handleEvents)

        return view
    }

    override fun onStart() {
        super.onStart()
        // DialogFragment.onStart shows the dialog in super.onStart, so the window exists here and
        // its size can be set to full width with height wrapping the content.
        if (getDialogType() == DialogType.BOTTOM) dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    abstract fun handleEvents(screenEvent: S): Unit?
}
