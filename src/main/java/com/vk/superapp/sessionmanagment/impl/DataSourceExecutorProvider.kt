package com.vk.superapp.sessionmanagment.impl

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal object DataSourceExecutorProvider : () -> Executor {
	fun getExecutor(): Executor = SessionSerialExecutor()

	fun runTask(task: Runnable) {}

	// The one background thread that runs the tasks of the session data source, one at a time in order.
	private val thread = Executors.newSingleThreadExecutor { Thread(it, "session-data-source").apply { isDaemon = true } }

	/**
	 * Runs [command] on this provider's background thread; the executors it hands out forward here.
	 */
	@JvmStatic
	fun execute(command: Runnable) = thread.execute(command)

	/**
	 * Each call constructs a new SessionSerialExecutor, so repeated invocations yield separate
	 * instances.
	 */
	override fun invoke(): Executor = getExecutor()
}
