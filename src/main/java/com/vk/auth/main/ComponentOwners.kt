package com.vk.auth.main

/** The scope the sign-in model looks the account manager up for. */
internal class AccountManagerComponentOwner

/** The scope the sign-in model looks the session repository up for. */
internal class SessionRepositoryOwner

/** The scope the sign-in model looks the session writer up for. */
internal class SessionWriterOwner
