/*
 * Base bottom sheet fragment that inflates a view binding, gets navigation from the host activity
 * and forwards its view model's one-time events to handleEvents. Each time the dialog is shown,
 * the sheet is made transparent and given full or content height depending on isFullscreen. It is
 * also capped at 480dp wide and shifted to the horizontal center. Subclasses supply the binding
 * inflater, view model, event handling and fullscreen choice, and may override configBehavior and
 * stayUp.
 */
package games.my.cloud.base

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import app.support.dpToPx
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter
import kotlin.math.min

abstract class BaseBottomSheetDialog<T : ViewBinding, S : BaseEvent> : BottomSheetDialogFragment() {

    /**
     * Holds the binding only between onCreateView and onDestroyView; reading binding outside that
     * window throws through the non-null assertion.
     */
    private var _binding: T? = null
    /**
     * Stays null when the host activity does not implement NavGetter.
     */
    private var _navigation: BaseNavigation? = null

    val navigation get() = _navigation
    open val binding: T
        get() = _binding!!

    abstract val viewModel: BaseViewModel<S>
    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    /**
     * Called on each show after the peek height is set, so an override can replace the default of
     * opening fully expanded and skipping the collapsed state.
     */
    open fun configBehavior(behavior: BottomSheetBehavior<View>) {
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        behavior.skipCollapsed = true
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        _navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // Material's internal sheet container; if it is not found the listener returns and no
            // styling or sizing is applied.
            val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                ?: return@setOnShowListener
            bottomSheetInternal.setBackgroundColor(Color.parseColor("#00000000"))
            val behavior = BottomSheetBehavior.from(bottomSheetInternal)

            val height = when (isFullscreen()) {
                true -> ViewGroup.LayoutParams.MATCH_PARENT
                false -> ViewGroup.LayoutParams.WRAP_CONTENT
            }
            if (height == ViewGroup.LayoutParams.MATCH_PARENT) {
                // A full-height sheet gets zero peek height, so its collapsed position shows
                // nothing.
                behavior.setPeekHeight(0)
            }
            configBehavior(behavior)
            behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {}
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    when (newState) {
                        // While stayUp returns true, every drag is answered by forcing the sheet
                        // back to expanded, so it cannot be pulled down.
                        BottomSheetBehavior.STATE_DRAGGING -> {
                            if (stayUp()) {
                                behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
                            }
                        }
                    }
                }
            })

            val layoutParams = bottomSheetInternal.layoutParams
            (layoutParams as CoordinatorLayout.LayoutParams).apply {
                this.height = height
                // Width is the smaller of the sheet's current width and 480dp, read before the new
                // params are applied.
                this.width = min(bottomSheetInternal.width, 480.dpToPx())
                this.gravity = Gravity.START or Gravity.CENTER_HORIZONTAL

                val coordr = (bottomSheetInternal.parent) as ViewGroup
                // Centers the sheet by half the leftover space: with a 1080px parent and a 960px
                // width, translationX is 60px.
                bottomSheetInternal.translationX = (coordr.width - this.width) / 2f
            }

            // Assigning the params back makes the view request a layout with the new size.
            bottomSheetInternal.layoutParams = layoutParams
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = bindingInflater.invoke(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun stayUp(): Boolean = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Uses the view lifecycle so observation ends at onDestroyView, and each event reaches
        // handleEvents at most once.
        viewModel.oneTimeEvents.observe(viewLifecycleOwner, ::handleEvents)
    }

    abstract fun isFullscreen(): Boolean
    abstract fun handleEvents(screenEvent: S): Unit?
}
