/*
 * Deferred action that asks the delegate's presenter to show one fixed error when invoked.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.utils.VkErrorMapper

internal class ShowErrorAction(
    private val delegate: VkValidatePhoneDelegate,
    private val error: VkErrorMapper.VkError
) : () -> Unit {

    override fun invoke() {
        delegate.presenter.showError(error)
    }

}
