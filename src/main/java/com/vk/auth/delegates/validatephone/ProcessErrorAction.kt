/*
 * Deferred action that passes one fixed error to the delegate presenter's processError when
 * invoked.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.utils.VkErrorMapper

internal class ProcessErrorAction(
    private val delegate: VkValidatePhoneDelegate,
    private val error: VkErrorMapper.VkError
) : () -> Unit {

    override fun invoke() {
        delegate.presenter.processError(error)
    }

}
