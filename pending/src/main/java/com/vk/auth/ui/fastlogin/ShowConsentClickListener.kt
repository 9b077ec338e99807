package com.vk.auth.ui.fastlogin

import android.view.View
import com.vk.core.util.k_2
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.VKCLogger

class ShowConsentClickListener(
    val view: VkFastLoginView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter = view.Q
        k_2.b(presenter.b as VkFastLoginView)
        // The sheet is not shown inside this click; ShowConsentSheetAction is handed to
        // ThreadUtils.d with hideKeyboardDelay.
        ThreadUtils.d(hideKeyboardDelay, ShowConsentSheetAction(presenter))
        VKCLogger.e("[FastLoginPresenter] show consent screen")
    }

    companion object {
        private const val hideKeyboardDelay = 120L
    }
}
