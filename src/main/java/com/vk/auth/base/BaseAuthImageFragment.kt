/*
 * Once the fragment's view exists, it looks up an optional logo image and hands it to the auth UI
 * manager for binding.
 */
package com.vk.auth.base

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import games.my.cloud.R

abstract class BaseAuthImageFragment<P : AuthPresenter<*>> : BaseAuthFragment<P>() {

    @JvmField
    var imageView: ImageView? = null

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // The cast is nullable, so a layout without R.id.logo leaves imageView null and skips
        // binding.
        val imageView = view.findViewById<View>(R.id.logo) as ImageView?
        this.imageView = imageView
        if (imageView != null) {
            authUiManager.bindImage(imageView)
        }
    }
}
