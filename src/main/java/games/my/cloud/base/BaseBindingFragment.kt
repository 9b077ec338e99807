/*
 * Base fragment that inflates its view binding through the subclass's bindingInflater, takes
 * navigation from the host activity and passes each one-time event from its view model to
 * handleEvents. The binding exists only between onCreateView and onDestroyView. Coroutines started
 * with launchCoroutine run in lifecycleScope, and uncaught exceptions are logged with Timber
 * instead of crashing the app.
 */
package games.my.cloud.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.NavGetter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

abstract class BaseBindingFragment<T : ViewBinding, S : BaseEvent> : Fragment() {

    abstract val viewModel: BaseViewModel<S>
    /**
     * Stays null when the activity is not a NavGetter; it is assigned only in onAttach.
     */
    var navigation: BaseNavigation? = null
        private set

    var _binding: T? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    open val binding: T get() = _binding!!

    // Logs exceptions thrown by coroutines started via launchCoroutine
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception)
        }
    }

    fun launchCoroutine(whatToDo: suspend CoroutineScope.() -> Unit) {
        lifecycleScope
            .launch(exceptionHandler, block = whatToDo)
    }

    abstract val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> T
    abstract fun handleEvents(screenEvent: S): Unit?

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigation = (activity as? NavGetter)?.provideBaseNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return _binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to release the old
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner so events stop arriving once the view is destroyed, while the
        // binding is gone.
        viewModel.oneTimeEvents.observe(viewLifecycleOwner) {
            handleEvents(it)
        }
    }
}
