/*
 * Shows a mobile ID screen and fills in its subtitle, inflating the ViewStub only on the first
 * show. The subtitle is the title from the auth callbacks' AuthTexts when those callbacks
 * implement AuthTextsOwner. Otherwise a string resource chosen by screen type is used. The
 * provider is resolved once through lazy and its result, null included, is cached for every later
 * show.
 */
package com.vk.auth.verification.otp.method_selector.mobile.id

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import codestate.CodeState
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.ui.AuthTexts
import com.vk.auth.ui.AuthTextsOwner
import kotlin.jvm.functions.Function0

class MobileIdController(private val stub: ViewStub) {

    private object MobileIdSubtitleProvider : Function0<AuthTexts?> {

        override fun invoke(): AuthTexts? {
            val callbacks = AuthLibBridge.getAuthCallbacks()
            return (callbacks as? AuthTextsOwner)?.getTexts()
        }
    }
    private var contentView: View? = null
    private var inflated = false
    private val subtitleProvider = lazy(MobileIdSubtitleProvider)

    fun show(screenType: MobileIdScreenType?) {
        // The inflated flag keeps the stub from being inflated twice, because a ViewStub can only
        // be inflated once.
        if (!inflated) {
            inflated = true
            contentView = stub.inflate()
        }
        // A null screen type leaves the subtitle text as it was, but the content is still made
        // visible.
        if (screenType != null) {
            val view = contentView
            if (view != null) {
                val textView = view.findViewById<TextView>(R.id.vk_auth_mobileid_subtitle)
                val context = view.context
                val subtitle = when (screenType) {
                    MobileIdScreenType.AUTH -> context.getString(R.string.vk_otp_app_header_enter)
                    MobileIdScreenType.SIGN_UP -> context.getString(R.string.vk_otp_app_header_connect)
                    else -> throw NoWhenBranchMatchedException()
                }
                val subtitleFromProvider = subtitleProvider.value?.let { texts ->
                    CodeState.MobileIdState(screenType)
                    texts.getTitle()
                }
                textView.text = subtitleFromProvider ?: subtitle
            }
        }
        contentView?.setVisibility(View.VISIBLE)
    }
}
