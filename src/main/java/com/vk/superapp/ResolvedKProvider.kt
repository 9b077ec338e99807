package com.vk.superapp

import com.vk.di.getComponent
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import scopes.ScopeHolder
import sessions.SessionComponent

/**
 * The session repository of the application's DI context, looked up at each call.
 */
internal class ResolvedKProvider(
    private val applicationHolder: ApplicationHolder
) : () -> SessionReadOnlyRepository {
    override fun invoke(): SessionReadOnlyRepository =
        getComponent(ScopeHolder.wrap(applicationHolder), SessionComponent::class).sessionRepository()
}
