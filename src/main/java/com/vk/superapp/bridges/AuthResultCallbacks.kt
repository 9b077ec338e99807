package com.vk.superapp.bridges

import com.vk.superapp.api.contract.GeneratedSuperappApi
import com.vk.superapp.api.contract.StatsApi

/**
 * The kit's API bridge to the host app (the API groups mini apps call through).
 */
open class AuthResultCallbacks {
    /** The host app's id the kit's factory hands in (its appId, empty by default). */
    @JvmField
    var appId: String = ""

    /** The trusted silent-token provider apps, as the API lists them. */
    open val dataSource = TrustedProvidersSource()

    /** The account methods. */
    open val account = AccountApi()

    /** The users methods (the page's user info is read through it). */
    open val users = com.vk.superapp.api.contract.Users()

    /** The groups methods (GroupContracts' calls take it). */
    open val groups = GeneratedSuperappApi.Group()

    /** The messages methods (a group's leave to message the user). */
    open val messages = GeneratedSuperappApi.Messages()

    /** The stats methods (the mini-app visitor session's marks go through it). */
    open val statsApi = StatsApi()

    /** The email methods. */
    open val email = GeneratedSuperappApi.Email()

    /** The sign-in methods. */
    open val auth = AuthApi()

    /** The checks of the account's phone validation (auth.validatePhoneCheck and its skip). */
    open val phoneValidation = com.vk.superapp.api.contract.SuperappAuthApi()

    /** A mini app's key-value storage. */
    open val storage = StorageApi()

    /** The methods on mini apps themselves. */
    open val app = AppApi()

    val apps: AppApi get() = app

    /** Machine translation of texts (read by the translations delegate under this name). */
    open val settingsStore = TranslationsApi()

    /** The instant sign-ins from other devices that wait for this user's answer. */
    open val restore = RestoreApi()

    /** The user's data a mini app has been granted, and new grants. */
    open val permission = PermissionApi()

    /** The user's identity card (phones, emails, addresses shared with mini apps). */
    open val identity = IdentityApi()

    /** The surveys a mini app's page shows or its user declines. */
    open val survey = com.vk.superapp.api.contract.Survey()
}
