package ru.evlatix.common.binderhelper

import android.os.IInterface
import kotlinx.coroutines.flow.StateFlow
import ru.evlatix.common.binderhelper.entities.BinderState

/**
 * CachedBinderHelperImpl delegates every member it does not override, such as getState,
 * isConnected and executeBlocking, to BinderHelperImpl.
 */
interface BinderHelper<BinderInterface : IInterface> {

    fun getState(): StateFlow<BinderState>

    /**
     * Readies the intent before binding: one that names only an action gets the service that answers it.
     */
    fun prepare()

    fun connect(): Boolean

    fun disconnect()

    /**
     * Executes [function] on the binder interface without suspending the caller.
     */
    fun <T> executeBlocking(function: (BinderInterface) -> T): Result<T>

    suspend fun <T> execute(function: (BinderInterface) -> T): T?

    suspend fun <T> executeWithResult(function: (BinderInterface) -> T): Result<T>

    suspend fun <T> suspendExecute(function: suspend (BinderInterface) -> T): T?

    suspend fun <T> suspendExecuteWithResult(function: suspend (BinderInterface) -> T): Result<T>

    fun isConnected(): Boolean
}
