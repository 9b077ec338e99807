/*
 * Base fragment that passes the start and view-destroy lifecycle events to an optional presenter
 * of type P, each after the superclass has handled it. A null presenter receives nothing.
 */
package ui.base

import android.content.Context
import android.os.Bundle
import android.view.View
import ui.common.BaseFragment

/**
 * Base Fragment class for fragments supported to be initialized with presenter classes.
 */
@zd.a_2
open class PresenterFragment<P : HourTariff>(): BaseFragment() {

    /**
     * Presenter instance.
     */
    var presenter: P? = null
    open val isPresenterRetained: Boolean get() = false

    /**
     * The context comes from the hosting activity, so it is null while the fragment is not
     * attached.
     */
    final override fun getContext(): Context? = activity

    override fun onDestroyView() {
        super.onDestroyView()
        presenter?.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    final override fun onStart() {
        super.onStart()
        presenter?.onStart()
    }
}
