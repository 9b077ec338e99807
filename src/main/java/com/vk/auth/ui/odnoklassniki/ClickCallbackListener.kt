/*
 * Forwards every click on a view to the given callback.
 */
package com.vk.auth.ui.odnoklassniki

import android.view.View

internal class ClickCallbackListener(val callback: () -> Unit, val id: Int) : View.OnClickListener {
    override fun onClick(v: View) = callback()
}
