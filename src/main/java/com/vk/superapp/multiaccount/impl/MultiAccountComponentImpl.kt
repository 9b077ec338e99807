/*
 * Builds the multi-account component. Its state and account sources are the shared holder
 * instances, and its switcher launcher is SwitcherLauncher.NO_OP. Whether it counts as enabled is
 * the given provider itself, handed back for the caller to call. The Factory passes its two
 * providers into a new component on each create.
 */
package com.vk.superapp.multiaccount.impl

import app.provider.UiComponentFactory
import com.vk.di.component.DiComponent
import com.vk.superapp.multiaccount.api.AccountSource
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.StateSource
import com.vk.superapp.multiaccount.api.SwitcherLauncher
import graph.UiComponentContext
import java.util.concurrent.ExecutorService

/**
 * Multi-account over the shared sources: it counts as enabled while the new-domain flag it is
 * given is on; its thread is made on first use.
 */
class MultiAccountComponentImpl(
    private val isNewDomainEnabledProvider: () -> Boolean,
    threadExecutorProvider: () -> ExecutorService,
) : MultiAccountComponent {

    /**
     * The executor provider is called once, on the first read of this property; later reads get
     * that same executor.
     */
    val threadExecutor: ExecutorService by lazy(threadExecutorProvider)

    override fun getStateSource(): StateSource = StateSource.StateSourceHolder.INSTANCE

    override fun getEnabledProvider(): () -> Boolean = isNewDomainEnabledProvider

    override fun getAccountSource(): AccountSource = AccountSource.AccountSourceHolder.DEFAULT

    override fun getSwitcherLauncher(): SwitcherLauncher = SwitcherLauncher.NO_OP

    class Factory(
        private val isNewDomainEnabledProvider: () -> Boolean,
        private val threadExecutorProvider: () -> ExecutorService,
    ) : UiComponentFactory<MultiAccountComponent> {
        override fun create(c: UiComponentContext): DiComponent =
            MultiAccountComponentImpl(isNewDomainEnabledProvider, threadExecutorProvider)
    }
}
