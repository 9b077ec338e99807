package com.vk.auth.verification.method_selection.impl

import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate

/** The method sheet as the presenter's common errors see it: where they are shown. */
interface MethodSelectorView {
    fun getCommonErrorDelegate(): DefaultCommonApiErrorViewDelegate
}
