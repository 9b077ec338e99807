/*
 * Builds the session management component from providers. SessionManagementFactory builds the
 * objects it returns in a lazy block, so nothing is created until the repository or the writer is
 * first asked for. The factory gets the context, the init and data-source executors with the
 * encryption executor, the enabled flag with the encryption flag, and the stat interactor. The
 * writer is the coordinator the factory returns, cast to SessionWriter. Factory builds a new
 * component on each create, taking the stat interactor from the component found for the
 * application context.
 */
package com.vk.superapp.sessionmanagment.impl.di

import android.content.Context
import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import com.vk.di.getComponent
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository
import com.vk.superapp.sessionmanagment.impl.EncryptionExecutorProvider
import com.vk.superapp.sessionmanagment.impl.IsEncryptionEnabledFlag
import com.vk.superapp.sessionmanagment.impl.SessionManagementFactory
import graph.UiComponentContext
import scopes.ScopeHolder
import sessionmanagement.SessionManagementComponent
import sessions.SessionComponent
import stat.SessionStatInteractor
import statinteractor.StatInteractorComponent
import java.util.concurrent.Executor

/**
 * The session store's component, holding what its factory is given: the application context,
 * the store's two executors, the API dependency and its flags. Its sessions are those
 * SessionManagementFactory makes from them on first use.
 */
class SessionManagementComponentImpl(
    val appContext: Context,
    val initExecutorProvider: () -> Executor,
    val dataSourceExecutorProvider: () -> Executor,
    val apiCoreDependencyProvider: () -> Any?,
    val isNewDomainEnabledProvider: () -> Boolean,
    val isEnabledProvider: () -> Boolean,
    val statInteractor: SessionStatInteractor,
) : SessionManagementComponent {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls build the dependencies
     * once, and both methods below share that one result.
     */
    private val dependencies by lazy {
        SessionManagementFactory.createSessionManagement(
            appContext,
            SessionManagementFactory.SessionExecutors(initExecutorProvider, dataSourceExecutorProvider, EncryptionExecutorProvider),
            SessionManagementFactory.FeatureFlags(isEnabledProvider, IsEncryptionEnabledFlag),
            statInteractor
        )
    }

    override fun sessionRepository(): SessionReadOnlyRepository = dependencies.sessionRepository

    /**
     * The cast throws ClassCastException when the coordinator is not a SessionWriter.
     */
    override fun sessionWriter(): SessionComponent.SessionWriter = dependencies.coordinator as SessionComponent.SessionWriter

    class Factory(
        private val appContextOptProvider: Context,
        private val woTypeProvider: () -> Executor,
        private val woTypeProvider2: () -> Executor,
        private val apiCoreDependencyProvider: () -> Any?,
        private val isNewDomainEnabledProvider: () -> Boolean,
        private val lengthTypeProvider: () -> Boolean,
    ) : UiComponentFactory<SessionManagementComponent> {
        // Each call builds a new component over the same providers and the application's stat interactor.
        override fun create(c: UiComponentContext): DiComponent = SessionManagementComponentImpl(
            appContextOptProvider, woTypeProvider, woTypeProvider2,
            apiCoreDependencyProvider, isNewDomainEnabledProvider, lengthTypeProvider,
            getComponent(ScopeHolder.wrap(appContextOptProvider), StatInteractorComponent::class).statInteractor
        )
    }
}
