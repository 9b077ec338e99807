package com.vk.auth.verification.base

import androidx.core.os.bundleOf
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.ui.checkaccess.CheckAccessBottomSheetFragment

/**
 * The code check as a screen of the check-access sheet: its layout is the subclass's, the common
 * errors show through [createErrorViewDelegate], and leaving it closes the sheet.
 */
abstract class BaseCheckBottomSheetFragment<P : VerificationView<*>> : BaseCheckFragment<P>() {

    abstract fun createErrorViewDelegate(): DefaultCommonApiErrorViewDelegate

    override fun getCommonApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate = createErrorViewDelegate()

    override fun onBackClick() =
        parentFragmentManager.setFragmentResult(CheckAccessBottomSheetFragment.RESULT_KEY, bundleOf("dismiss" to false))
}
