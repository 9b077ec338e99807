/*
 * Feeds a retry chosen on the common error view back into the delegate's presenter.
 */
package com.vk.auth.delegates.validatephone

import com.vk.auth.commonerror.delegate.CommonErrorViewConfig
import com.vk.auth.utils.VkErrorMapper
import erroraction.ErrorAction

class DelegateCallbacks(private val target: VkValidatePhoneDelegate) :
    CommonErrorViewConfig.Callbacks {

    override fun onRetry(result: ErrorAction.Retry) {
        // The error carries only the retry's code, with both flags false.
        target.presenter.processError(VkErrorMapper.VkError(result.code, false, false))
    }

}
