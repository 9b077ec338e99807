package dispatch

import java.util.concurrent.Executor

/**
 * Runs the toggle manager's work on the given executor.
 */
class ExecutorDispatcher(private val executor: Executor) : Executor by executor
