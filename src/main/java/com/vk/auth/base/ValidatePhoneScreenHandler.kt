/*
 * Handles a phone validation result by opening the next auth screen for the captured phone. It
 * first asks AuthFlowHelper for libverify screen data. If none comes back, it falls back to a
 * phone validation screen built from the raw phone, its formatted form and the result's sid. Both
 * paths open the screen through the presenter's auth router.
 */
package com.vk.auth.base

import com.vk.auth.AuthFlowHelper
import com.vk.auth.screendata.AuthData
import com.vk.auth.screendata.LibverifyScreenData
import com.vk.auth.utils.VkPhoneFormatUtils
import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal class ValidatePhoneScreenHandler(
    @JvmField internal val presenter: BaseAuthPresenter<CommonErrorAuthView>,
    @JvmField internal val phone: String
) : Lambda<Unit>(1), Function1<VkAuthValidatePhoneResult, Unit> {

    override fun invoke(result: VkAuthValidatePhoneResult) {
        val presenter = this.presenter
        val phone = this.phone
        val helper = AuthFlowHelper
        val data: LibverifyScreenData? = helper.createLibverifyScreenData(presenter.context, phone, result)
        // Non-null data opens the libverify screen and skips the fallback entirely.
        if (data != null) {
            helper.openScreen(presenter.getAuthRouter(), data)
        } else {
            val formattedPhone = VkPhoneFormatUtils.formatPhoneNumber(presenter.context, phone)
            // Keeps both the raw and the formatted phone, and passes the full result along as
            // validatePhoneResult.
            val screenData = AuthData.PhoneValidation(phone, formattedPhone, result.sid, validatePhoneResult = result)
            helper.openScreen(presenter.getAuthRouter(), authData = screenData)
        }
    }
}
