package com.vk.superapp.sessionmanagment.impl

import java.util.concurrent.Executor

internal object DataSourceExecutorProvider : () -> Executor {
	fun getExecutor(): Executor = SessionSerialExecutor()

	fun runTask(task: Runnable) {}

	/**
	 * Each call constructs a new SessionSerialExecutor, so repeated invocations yield separate
	 * instances.
	 */
	override fun invoke(): Executor = getExecutor()
}
