package games.my.cloud.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter

/**
 * What the bottom sheets share: a ViewBinding layout that lives with the view, the activity's
 * navigation, and the view model's one-time events handed to handleEvents.
 */
abstract class BindingSheetFragment<T : ViewBinding, S : BaseEvent, VM : BaseViewModel<S>> : BottomSheetDialogFragment() {

    abstract val viewModel: VM
    abstract val isFullscreen: Boolean

    var navigation: BaseNavigation? = null
        private set

    private var _binding: T? = null
    open val binding: T get() = _binding!!

    abstract fun handleEvents(screenEvent: S): Unit?

    protected abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = inflateBinding(inflater, container)
        return _binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.oneTimeEvents.observe(viewLifecycleOwner) { handleEvents(it) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}

/**
 * A bottom sheet whose layout inflater is a property. A fullscreen sheet opens expanded to the whole
 * height.
 */
abstract class BaseVmFragment<T : ViewBinding, S : BaseEvent, VM : BaseViewModel<S>> : BindingSheetFragment<T, S, VM>() {

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = bindingInflater(inflater, container, false)

    // These sheets' screens read their view as never null.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        super.onCreateView(inflater, container, savedInstanceState)!!

    override fun onStart() {
        super.onStart()
        // Only a sheet shown as a dialog has a behavior to expand; an embedded one stays as laid out.
        val sheet = view?.parent as? View ?: return
        val behavior = (sheet.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? BottomSheetBehavior<*> ?: return
        if (isFullscreen) sheet.layoutParams = sheet.layoutParams.apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/** The same sheet whose view model is typed by its events only. */
typealias BaseStateFragment<T, S> = BaseVmFragment<T, S, BaseViewModel<S>>
