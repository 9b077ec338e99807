package com.vk.auth.base

import com.vk.auth.main.AuthStatSender
import kotlin.jvm.internal.Lambda

internal class ValidatePhoneErrorHandler(
    @JvmField internal val presenter: BaseAuthPresenter<CommonErrorAuthView>
) : Lambda<Unit>(1), Function1<Throwable, Unit> {

    /**
     * The error is unused; a statSender that is not Defaults.Empty makes the cast throw.
     */
    override fun invoke(error: Throwable) {
        // nothing is sent here; the stat sender is only cast and dereferenced
        (presenter.statSender as AuthStatSender.Defaults.Empty).javaClass
    }
}
