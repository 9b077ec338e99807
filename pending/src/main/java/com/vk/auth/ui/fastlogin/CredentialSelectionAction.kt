/*
 * Callback that, when invoked, hands its stored credentials to the presenter's static
 * credential-selected handler.
 */
package com.vk.auth.ui.fastlogin

import auth.model.VkAuthCredentials

internal class CredentialSelectionAction(
    private val presenter: VkFastLoginPresenter,
    private val info: VkAuthCredentials
) : () -> Unit {

    override fun invoke() {
        VkFastLoginPresenter.onCredentialSelected(presenter, info)
    }
}
