/*
 * Returns, on each call, the account manager repository from the component obtained for a newly
 * wrapped DialogHolder scope.
 */
package com.vk.auth.main

import com.vk.accountmanager.di.AccountManagerComponent
import com.vk.di.getComponent
import scopes.ScopeHolder

internal object AccountManagerProvider : () -> Any? {

    override fun invoke(): Any? {
        val scope = ScopeHolder.wrap(DialogHolder())
        return getComponent(scope, AccountManagerComponent::class).accountManagerRepository()
    }
}
