/*
 * ExtendTokenErrorHandler uses this as the success callback on the ask-password result stream. It
 * branches on the AskPasswordResult subtype: user-token results read userId, new-token results
 * read newToken, and silent-token and cancel results share one branch.
 */
package com.vk.auth.main

import com.vk.auth.main.ExtendTokenStarter.ExtendTokenEvent
import com.vk.auth.ui.password.askpassword.AskPasswordCancelData
import com.vk.auth.ui.password.askpassword.AskPasswordResult
import com.vk.auth.ui.password.askpassword.NewTokenAskPasswordData
import com.vk.auth.ui.password.askpassword.SilentTokenAskPasswordData
import com.vk.auth.ui.password.askpassword.UserTokenAskPasswordData

internal class AskPasswordStateHandler(
    private val resultSink: ExtendTokenEvent?
) : Function1<AskPasswordResult, Unit> {
    override fun invoke(askPasswordData: AskPasswordResult) {
        // No result sink is ever attached, so delivering a result fails
        when (askPasswordData) {
            is UserTokenAskPasswordData -> {
                askPasswordData.userId
                throw NullPointerException()
            }
            is NewTokenAskPasswordData -> {
                askPasswordData.newToken
                throw NullPointerException()
            }
            is SilentTokenAskPasswordData, is AskPasswordCancelData -> throw NullPointerException()
        }
        // Re-arms the ask-password flag from false to true, and is reached only if the when block
        // returns normally.
        ExtendTokenStarter.extendTokenFlag.compareAndSet(false, true)
    }
}
