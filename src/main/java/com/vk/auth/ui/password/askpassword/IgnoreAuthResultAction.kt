/*
 * Accepts an authenticated account and does nothing with it.
 */
package com.vk.auth.ui.password.askpassword

import account.AuthAccount

internal object IgnoreAuthResultAction : Function1<AuthAccount, Unit> {
    public override final fun invoke(authAccount: AuthAccount) {
    }
}
