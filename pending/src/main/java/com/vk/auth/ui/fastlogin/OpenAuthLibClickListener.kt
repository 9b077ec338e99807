/*
 * On each click, calls VkClientAuthLib.b with a fixed value, inside the scope of the view's Q.
 */
package com.vk.auth.ui.fastlogin

import android.view.View
import com.vk.auth.main.VkClientAuthLib

class OpenAuthLibClickListener(
    val view: VkFastLoginView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        view.Q.run {
            VkClientAuthLib.b(`VkFastLoginPresenter$sakhlkf`.sakhlju)
        }
    }
}
