/*
 * Shared login, sid, password-needed flag and optional token set for password-prompt data.
 */
package com.vk.auth.ui.password.askpassword

abstract class BaseAskPasswordData(
    val login: String,
    val sid: String?,
    val needPassword: Boolean,
    val extendedToken: AskPasswordData.ExtendedTokenData?
) : AskPasswordData()
