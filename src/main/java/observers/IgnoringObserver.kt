package observers

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Subscribes to a single for its side effects and drops its result and error.
 */
class IgnoringObserver<T : Any> : SingleObserver<T> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onSuccess(t: T) = Unit

    override fun onError(e: Throwable) = Unit
}
