/*
 * Exposes a lazily built ExecutorService as a plain Executor; the first invocation creates it and
 * later invocations get the cached value.
 */
package com.vk.superapp

import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

import kotlin.Lazy

internal class ExecutorCastProvider(
    private val executor: Lazy<out ExecutorService>
) : () -> Executor by { executor.value }
