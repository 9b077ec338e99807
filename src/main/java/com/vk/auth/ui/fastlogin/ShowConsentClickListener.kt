package com.vk.auth.ui.fastlogin

import android.view.View
import com.vk.core.util.KeyboardUtils
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.VKCLogger

class ShowConsentClickListener(
    val view: VkFastLoginView
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val presenter = view.presenter
        KeyboardUtils.hideKeyboard((presenter.view as VkFastLoginView).context)
        // The sheet is not shown inside this click; ShowConsentSheetAction is handed to
        // ThreadUtils.runDelayed with hideKeyboardDelay.
        ThreadUtils.runDelayed(hideKeyboardDelay, ShowConsentSheetAction(presenter))
        VKCLogger.logError("[FastLoginPresenter] show consent screen")
    }

    companion object {
        private const val hideKeyboardDelay = 120L
    }
}
