package com.vk.auth.base

import android.content.Intent
import android.os.Bundle

/**
 * The presenter of a sign-in screen as its host drives it: the view it works on and the host's
 * lifecycle, handed on as it happens.
 */
interface AuthPresenter<V> {

    fun attachView(view: V)

    fun detachView()

    fun onStart() = Unit

    fun onStop() = Unit

    fun onResume() = Unit

    fun onPause() = Unit

    fun onDestroyView() = Unit

    fun onDestroy() = Unit

    fun onSaveState(outState: Bundle) = Unit

    /** True when the result was this presenter's. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean = false
}
