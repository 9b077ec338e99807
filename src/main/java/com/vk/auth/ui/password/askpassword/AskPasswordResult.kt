package com.vk.auth.ui.password.askpassword

/**
 * What the ask-password screen hands back through AskPasswordEvents.resultSubject.
 */
abstract class AskPasswordResult

/**
 * The screen was closed without a new token.
 */
object AskPasswordCancelData : AskPasswordResult()
