/*
 * A three-way function reference chosen by mode. Mode 0 stores an ErrorInfo as an EmailMaskItem
 * code state on the presenter and then refreshes the view. Mode 1 returns the result of
 * JalsaVelInfoUtils.signatureToSha for a Signature. Mode 2 comes from the one-argument
 * constructor, which binds a VkBrowserActivity's onClose; it ignores its argument and finishes the
 * activity.
 */
package com.vk.auth.verification.otp.method_selector.base

import android.content.pm.Signature
import codestate.MethodSelectorItem
import com.vk.jalsavel.JalsaVelInfoUtils
import com.vk.superapp.browser.ui.VkBrowserActivity
import app.error.ErrorInfo
import kotlin.jvm.internal.FunctionReferenceImpl

class ActivityCallbackFunction(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val mode: Int,
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * Fixes arity 1, the owner, the onClose name and its JVM signature, flags 0 and mode 2, so
     * callers supply only the activity.
     */
    constructor(receiver: Any?) : this(
        1,
        receiver,
        VkBrowserActivity::class.java,
        "onClose",
        "onClose(Lcom/vk/superapp/base/js/bridge/data/VkUiCloseData;)V",
        0,
        2
    )

    override fun invoke(value: Any?): Any? {
        when (mode) {
            0 -> (receiver as BaseCheckMethodSelectorPresenter<*>).run {
                value as ErrorInfo
                // The code state is set before updateView so that the refresh shows the new email
                // mask item.
                setCodeState(MethodSelectorItem.EmailMaskItem(value.code, value.info))
                updateView()
            }
            1 -> {
                value as Signature
                // This is the only branch whose result is not Unit.
                return JalsaVelInfoUtils.signatureToSha(value)
            }
            else -> (receiver as VkBrowserActivity).finish()
        }
        return Unit
    }
}
