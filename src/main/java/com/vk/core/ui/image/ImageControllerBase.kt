package com.vk.core.ui.image

import android.content.Context
import android.view.View

/**
 * An image controller over the view it creates on first use.
 */
abstract class ImageControllerBase<V : View>(protected val context: Context) : VKImageController<V> {

    private val lazyView = lazy(LazyThreadSafetyMode.NONE) { createView() }

    protected val view: V
        @JvmName("view") get() = lazyView.value

    abstract fun createView(): V

    override fun getView(): V = view
}
