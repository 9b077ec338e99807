/*
 * Shows a call-based verification step using two ViewStubs, one for the phone number with a
 * countdown bar and one for the call button with a hint. The stubs are inflated once, on the first
 * showPhoneCall, and their child views are cached; every call, including the first, then shows
 * both layouts and refreshes the number, countdown, hint visibility and call button.
 */
package com.vk.auth.verification.base.controllers

import android.view.View
import android.view.ViewStub
import android.widget.TextView
import games.my.cloud.R
import androidx.core.view.isVisible
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.auth.verification.base.ui.HorizontalCountDownBar
import com.vk.core.extensions.show

class PhoneCallController(
    private val countdownStub: ViewStub,
    private val actionStub: ViewStub,
    private val phoneCallProvider: () -> Unit
) {

    /**
     * Guards inflation, since a ViewStub can be inflated only once; later calls reuse the cached
     * views.
     */
    private var inflated = false
    private var countdownLayout: View? = null
    private var actionLayout: View? = null
    private var phoneText: TextView? = null
    private var countDownBar: HorizontalCountDownBar? = null
    private var callButton: VkLoadingButton? = null
    private var hintText: TextView? = null

    fun showPhoneCall(phoneToCall: String, millis: Long, isHintVisible: Boolean, isCallEnabled: Boolean) {
        if (!inflated) {
            inflated = true
            countdownLayout = countdownStub.inflate().also {
                phoneText = it.findViewById(R.id.phone_text)
                countDownBar = it.findViewById(R.id.count_down_bar)
            }
            actionLayout = actionStub.inflate().also {
                callButton = it.findViewById(R.id.call_button)
                hintText = it.findViewById(R.id.hint_text)
            }
        }

        countdownLayout?.show()
        phoneText?.apply {
            // The number is formatted in the RUSSIAN_SPECIFIC mode before display.
            text = VkPhoneFormatUtils.formatPhoneNumber(
                context,
                phoneToCall,
                mode = VkPhoneFormatUtils.PhoneFormatterMode.RUSSIAN_SPECIFIC
            )
        }
        countDownBar?.setCountDown(millis)
        actionLayout?.show()
        hintText?.isVisible = isHintVisible
        callButton?.apply {
            isEnabled = isCallEnabled
            // The listener is set again on every call and just invokes phoneCallProvider.
            setOnClickListener {
                phoneCallProvider()
            }
        }
    }
}
