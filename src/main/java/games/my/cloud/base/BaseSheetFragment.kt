package games.my.cloud.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter

/**
 * A bottom sheet like BaseVmFragment whose layout inflater is given by a function; it opens at
 * its content's height.
 */
abstract class BaseSheetFragment<T : ViewBinding, S : BaseEvent, VM : BaseViewModel<S>> : BottomSheetDialogFragment() {

    abstract val viewModel: VM
    abstract val isFullscreen: Boolean
    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T
    abstract fun handleEvents(screenEvent: S): Unit?

    var navigation: BaseNavigation? = null
        private set

    private var _binding: T? = null
    val binding: T get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = getBindingInflater().invoke(inflater, container, false)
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
