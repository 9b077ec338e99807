package com.vk.superapp

import com.vk.di.getComponent
import scopes.ScopeHolder
import sessions.SessionComponent

/**
 * The store the synced accounts are written to: the session writer of the application's DI
 * context, looked up at each call.
 */
internal class AccountStoreProvider(
    private val applicationHolder: ApplicationHolder
) : () -> SessionComponent.SessionWriter {
    override fun invoke(): SessionComponent.SessionWriter =
        getComponent(ScopeHolder.wrap(applicationHolder), SessionComponent::class).sessionWriter()
}
