/*
 * No-argument function object that captures the VkFastLoginButton it acts for.
 */
package com.vk.auth.ui.fastloginbutton

internal class VoidAction(val button: VkFastLoginButton) : () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
