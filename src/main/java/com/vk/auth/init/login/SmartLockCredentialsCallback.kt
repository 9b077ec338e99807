package com.vk.auth.init.login

import com.vk.superapp.core.utils.VKCLogger
import kotlin.jvm.internal.Lambda

/**
 * Hears the saved-logins offer fail (none to offer, or no platform store): it is logged and the
 * screen is left as it is, for the user to type the login.
 */
internal class SmartLockCredentialsCallback(
    private val presenter: EnterLoginPresenter,
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(error: Throwable?) {
        VKCLogger.logError("[EnterLoginPresenter] no saved credentials: $error")
    }
}
