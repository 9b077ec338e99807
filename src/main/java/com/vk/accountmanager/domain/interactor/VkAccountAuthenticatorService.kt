package com.vk.accountmanager.domain.interactor

import android.accounts.AbstractAccountAuthenticator
import android.accounts.AccountManager
import android.app.Service
import android.content.Intent
import android.os.IBinder

/**
 * The service the system binds for the app's account type (res/xml/authenticator_signin_login.xml); it
 * hands out the account manager's authenticator.
 */
class VkAccountAuthenticatorService : Service() {

    private val authenticator by lazy(AccountDiComponentResolver(this))

    override fun onBind(intent: Intent?): IBinder? =
        if (intent?.action == AccountManager.ACTION_AUTHENTICATOR_INTENT) (authenticator as AbstractAccountAuthenticator).iBinder else null
}
