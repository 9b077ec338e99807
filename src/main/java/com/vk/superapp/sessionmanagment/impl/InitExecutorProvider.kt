package com.vk.superapp.sessionmanagment.impl

import java.util.concurrent.Executor
import java.util.concurrent.Executors

internal object InitExecutorProvider : () -> Executor {
	fun createExecutor(): Executor = SessionExecutor()

	fun runTask(task: Runnable) {}

	// The one background thread that runs the tasks of session initialisation.
	private val thread = Executors.newSingleThreadExecutor { Thread(it, "session-init").apply { isDaemon = true } }

	/**
	 * Runs [command] on this provider's background thread; the executors it hands out forward here.
	 */
	@JvmStatic
	fun execute(command: Runnable) = thread.execute(command)

	/**
	 * Each call constructs a new SessionExecutor, so repeated invocations yield separate
	 * instances.
	 */
	override fun invoke(): Executor = createExecutor()
}
