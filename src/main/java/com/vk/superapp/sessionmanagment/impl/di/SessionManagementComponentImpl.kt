package com.vk.superapp.sessionmanagment.impl.di

import android.content.Context
import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import graph.UiComponentContext
import sessionmanagement.SessionManagementComponent
import java.util.concurrent.Executor

/**
 * The session store's component, holding what its factory is given: the application context,
 * the store's two executors, the API dependency and its flags.
 */
class SessionManagementComponentImpl(
    val appContext: Context,
    val initExecutorProvider: () -> Executor,
    val dataSourceExecutorProvider: () -> Executor,
    val apiCoreDependencyProvider: () -> Any?,
    val isNewDomainEnabledProvider: () -> Boolean,
    val isEnabledProvider: () -> Boolean,
) : SessionManagementComponent {

    class Factory(
        private val appContextOptProvider: Context,
        private val woTypeProvider: () -> Executor,
        private val woTypeProvider2: () -> Executor,
        private val apiCoreDependencyProvider: () -> Any?,
        private val isNewDomainEnabledProvider: () -> Boolean,
        private val lengthTypeProvider: () -> Boolean,
    ) : UiComponentFactory<SessionManagementComponent> {
        // The context is not read; each call builds a new component over the same providers.
        override fun create(c: UiComponentContext): DiComponent = SessionManagementComponentImpl(
            appContextOptProvider, woTypeProvider, woTypeProvider2,
            apiCoreDependencyProvider, isNewDomainEnabledProvider, lengthTypeProvider
        )
    }
}
