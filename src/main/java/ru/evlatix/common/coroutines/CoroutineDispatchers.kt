/*
 * Declares a pair of coroutine dispatchers through an interface, with Default mapping them onto
 * the shared kotlinx pools and defaultInstance exposing that object to Java as a static field.
 */
package ru.evlatix.common.coroutines

import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.MainCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * [CoroutineDispatchers] -- набор диспетчеров корутин, вынесенный в интерфейс.
 * [Default] -- реализация по умолчанию.
 */
interface CoroutineDispatchers {
    val serialDispatcher: CoroutineDispatcher
    val backgroundDispatcher: CoroutineDispatcher

    object Default : CoroutineDispatchers {
        override val serialDispatcher: CoroutineDispatcher = Dispatchers.Default

        /**
         * Background work goes to the shared elastic IO pool.
         */
        override val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO

        /**
         * Created on first access; its one thread runs submitted tasks one after another.
         */
        val sequentialWork: ExecutorCoroutineDispatcher by lazy {
            Executors.newSingleThreadExecutor().asCoroutineDispatcher()
        }

        val main: MainCoroutineDispatcher = Dispatchers.Main
    }

    companion object {
        @JvmField
        val defaultInstance: Default = Default
    }
}
