package com.vk.auth.base

import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate

/** The view a sign-in presenter reports to, as the screens and their hosts implement it. */
interface CommonErrorAuthView : AuthView {

    /** Shows the common API errors on this screen. */
    fun getCommonApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate
}
