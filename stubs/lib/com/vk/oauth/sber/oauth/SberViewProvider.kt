package com.vk.oauth.sber.oauth

import android.view.View
import com.vk.auth.oauth.ui.OAuthContentView

/** Stand-in of the SBER provider module's sign-in button view: the module is not here, so it has no view and no sign-in. */
class SberViewProvider : OAuthContentView {
    override fun getContentView(): View? = null

    override fun isAuthAvailable(): Boolean = false
}
