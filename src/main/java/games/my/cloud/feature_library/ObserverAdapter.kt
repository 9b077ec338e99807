/*
 * Adapts a Kotlin lambda to a LiveData Observer, forwarding each change to it.
 */
package games.my.cloud.feature_library

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a Kotlin function as a LiveData [Observer].
 */
class ObserverAdapter<T>(val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) = function.invoke(t)
    override fun getFunctionDelegate() = function
    /**
     * Equality follows the wrapped function, so two adapters around one lambda count as the same
     * observer.
     */
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && function == other.functionDelegate
    override fun hashCode() = function.hashCode()
}
