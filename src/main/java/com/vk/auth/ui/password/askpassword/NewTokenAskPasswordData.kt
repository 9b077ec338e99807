/*
 * Password-prompt result carrying a new token, flags and a millisecond delay.
 */
package com.vk.auth.ui.password.askpassword

class NewTokenAskPasswordData constructor(
    val newToken: String,
    val flags: Int,
    val delayMillis: Long
) : AskPasswordResult()
