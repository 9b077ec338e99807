/*
 * Supplies, each time it is invoked, the authenticator from the account manager DI component,
 * which it obtains through the service's application context.
 */
package com.vk.accountmanager.domain.interactor

import android.app.Application
import android.content.Context
import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.di.obtainComponent
import dicontext.DiContexts

internal class AccountDiComponentResolver(service: VkAccountAuthenticatorService) : () -> Any {
    private val context: Context = service

    override fun invoke(): Any {
        // The cast throws ClassCastException if the application context is not an Application.
        val componentApp = context.applicationContext as Application

        return obtainComponent<AccountManagerComponent>(DiContexts.of(componentApp)).authenticator()
    }
}
