package com.vk.auth.base

import com.vk.superapp.api.dto.auth.VkAuthValidatePhoneResult
import kotlin.jvm.internal.Lambda

internal class ValidatePhoneResultHandler(
    @JvmField internal val presenter: BaseAuthPresenter<CommonErrorAuthView>
) : Lambda<Unit>(1), Function1<VkAuthValidatePhoneResult, Unit> {

    /**
     * The result argument is unused; statSender is only read, never called.
     */
    override fun invoke(result: VkAuthValidatePhoneResult) {
        // nothing is sent here; the stat sender is only dereferenced
        presenter.statSender.javaClass
    }
}
