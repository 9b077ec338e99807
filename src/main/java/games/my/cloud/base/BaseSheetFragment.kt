package games.my.cloud.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A bottom sheet whose layout inflater is given by a function (it can't sit beside BaseVmFragment's
 * property of the same name); it opens at its content's height.
 */
abstract class BaseSheetFragment<T : ViewBinding, S : BaseEvent, VM : BaseViewModel<S>> : BindingSheetFragment<T, S, VM>() {

    abstract fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> T

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): T = getBindingInflater().invoke(inflater, container, false)
}
