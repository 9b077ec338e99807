/*
 * Hands the stored account to whichever listener it is invoked with, through that listener's
 * onAccountSelected.
 */
package com.vk.auth.ui.password.askpassword

import account.AuthAccount
import com.vk.auth.main.AuthResultListener

internal class AuthResultAction(val authResult: AuthAccount) : Function1<AuthResultListener, Unit> {
    public override final fun invoke(authResultListener: AuthResultListener) {
        authResultListener.onAccountSelected(authResult)
    }
}
