package com.vk.superapp.sessionmanagment.impl

import java.util.concurrent.Executor

internal object InitExecutorProvider : () -> Executor {
	fun createExecutor(): Executor = SessionExecutor()

	fun runTask(task: Runnable) {}

	/**
	 * Each call constructs a new SessionExecutor, so repeated invocations yield separate
	 * instances.
	 */
	override fun invoke(): Executor = createExecutor()
}
