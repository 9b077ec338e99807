package com.vk.auth.main

import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.di.obtainComponent
import discope.DiScopeFactory

internal object AccountManagerProvider : () -> Any? {

    override fun invoke(): Any? {
        // A new scope is created on every call, so nothing is cached here.
        val scope = DiScopeFactory.createScope(DialogHolder())
        return scope.obtainComponent(AccountManagerComponent::class).accountManager()
    }
}
