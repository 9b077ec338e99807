/*
 * Adapts a provider's executorProvider into a no-argument function, fetching the executor on each
 * invocation.
 */
package com.vk.jalsavel.client

import java.util.concurrent.ExecutorService

private class GetExecutorService(
    private val provider: JalsaVelInfoProviderImpl
) : () -> ExecutorService {
    override operator fun invoke(): ExecutorService = provider.executorProvider()
}
