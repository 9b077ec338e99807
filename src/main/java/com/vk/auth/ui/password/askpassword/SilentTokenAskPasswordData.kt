/*
 * Password-prompt result wrapping an extended silent token.
 */
package com.vk.auth.ui.password.askpassword

import auth.model.AuthExtendedSilentToken

class SilentTokenAskPasswordData constructor(
    val authExtendedSilentToken: AuthExtendedSilentToken
) : AskPasswordResult()
