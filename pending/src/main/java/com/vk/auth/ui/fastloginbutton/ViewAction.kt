/*
 * One-argument function over a View that captures the VkFastLoginButton it acts for.
 */
package com.vk.auth.ui.fastloginbutton

import android.view.View

internal class ViewAction(val button: VkFastLoginButton) : (View) -> Unit {

    override fun invoke(view: View) {
        throw NullPointerException()
    }
}
