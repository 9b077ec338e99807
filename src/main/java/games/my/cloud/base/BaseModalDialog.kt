/*
 * Shows a ViewBinding layout inside an AlertDialog owned by this DialogFragment, placed centred or
 * at the bottom. The subclass supplies the binding inflater, view model and event handler.
 * onCreateDialog inflates the binding, builds the dialog and styles its window. The binding is
 * usable from onCreateDialog until onDestroy clears it, and events from the view model are wired
 * up in onCreateView.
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
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import support.dpToPx
import app.support.screenWidthClass
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter
import kotlin.math.min

abstract class BaseModalDialog<T: ViewBinding, S : BaseEvent> : DialogFragment() {

    enum class DialogType {
        BOTTOM, CENTER
    }

    private var _binding: T? = null
    /**
     * Throws a NullPointerException if read before onCreateDialog has run or after onDestroy.
     */
    val binding: T
        get() = _binding!!
    
    var navigation: BaseNavigation? = null
        private set

    open fun getDialogType(): DialogType {
        return when {
            // A screenWidthClass() result of 2 selects the bottom layout; every other value gives
            // a centred dialog.
            screenWidthClass() == 2 -> DialogType.BOTTOM
            else -> DialogType.CENTER
        }
    }

    /**
     * The lambda receives the inflater, a parent and an attach flag, in that order, matching how
     * onCreateDialog invokes it.
     */
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> T

    abstract val viewModel: BaseViewModel<S>

    abstract fun isFullscreen(): Boolean

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The activity's content view serves only as the parent for layout parameters; passing
        // false keeps the inflated root detached so the dialog can take it.
        val rootView = requireActivity().findViewById<View>(android.R.id.content) as ViewGroup
        _binding = getBindingInflater().invoke(
            LayoutInflater.from(activity),
            rootView,
            false
        )
        val dialog = AlertDialog.Builder(activity)
            .setView(_binding!!.root)
            .create()

        dialog.window?.apply {
            val layoutParams = attributes
            if (getDialogType() == DialogType.CENTER) {
                // Same inset rule as the centred case: 10% of the shorter screen edge with
                // make_indent, else dpToPx(32).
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

                // Unlike the Compose dialog, this version does not widen the window in onStart.
                setBackgroundDrawable(
                    ContextCompat.getDrawable(dialog.context, R.drawable.modal_rounded_top_bg)
                )
                layoutParams.gravity = Gravity.BOTTOM
                layoutParams.windowAnimations = R.style.BottomWindowAnimation
            }
            attributes = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        viewModel.oneTimeEvents.observe(this@BaseModalDialog, ::handleEvents)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference stops the fragment from holding the dialog's views once it is
        // destroyed.
        _binding = null
    }

    abstract fun handleEvents(screenEvent: S): Unit?
}
