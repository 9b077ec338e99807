/*
 * Reduces a Flowable into a single mutable container. subscribeActual gets a fresh seed from the
 * supplier, then ScanSeedObserver passes each item to an accumulator that changes the seed in
 * place, and emits the seed when the upstream completes. Errors from the supplier, the accumulator
 * or the upstream end the Single with onError. The done flag keeps later signals from reaching
 * downstream.
 */
package app.rx

import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableSubscriber
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.exceptions.Exceptions
import io.reactivex.rxjava3.functions.Supplier
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import java.util.Objects
import org.reactivestreams.Subscription

/**
 * Passes every upstream item to [accumulator] together with the seed from [initialSupplier]
 * and emits that seed once the upstream completes.
 */
class ScanSeedSingle<T : Any, U : Any>(val source: Flowable<T>, val initialSupplier: Supplier<out U>, val accumulator: (U, T) -> Unit) : Single<U>() {
    override fun subscribeActual(observer: SingleObserver<in U>) {
        var middle: U
        try {
            // If the supplier throws or returns null, the observer is failed through
            // EmptyDisposable.error and the source is never subscribed.
            middle = Objects.requireNonNull(initialSupplier.get(), "The initialSupplier returned a null value")
        } catch (e: Throwable) {
            Exceptions.throwIfFatal(e)
            EmptyDisposable.error(e, observer)
            return
        }
        source.subscribe(ScanSeedObserver(observer, middle, accumulator))
    }
    class ScanSeedObserver<T : Any, U : Any>(val downstream: SingleObserver<in U>, val seed: U, val accumulator: (U, T) -> Unit) : FlowableSubscriber<T>, Disposable {
        var upstream: Subscription? = null
        var done: Boolean = false
        override fun dispose() {
            upstream!!.cancel()
            upstream = SubscriptionHelper.CANCELLED
        }
        override fun isDisposed(): Boolean {
            return upstream === SubscriptionHelper.CANCELLED
        }
        override fun onSubscribe(s: Subscription) {
            if (SubscriptionHelper.validate(this.upstream, s)) {
                this.upstream = s
                downstream.onSubscribe(this)
                // Requests everything at once because the result needs every item.
                s.request(Long.MAX_VALUE)
            }
        }
        override fun onNext(value: T) {
            if (done) {
                return
            }
            try {
                // The accumulator returns nothing, so the seed must be mutable: with an empty list
                // as seed and an accumulator that adds each item, items 1, 2, 3 leave the list [1,
                // 2, 3].
                accumulator(seed, value)
            } catch (ex: Throwable) {
                Exceptions.throwIfFatal(ex)

                // Cancels upstream before reporting; onError then sets done, so any items that
                // still arrive are ignored.
                upstream!!.cancel()
                onError(ex)
            }
        }
        override fun onError(t: Throwable) {
            if (done) {
                // A second terminal error cannot go downstream, so it goes to the global RxJava
                // error handler.
                RxJavaPlugins.onError(t)
                return
            }
            done = true

            upstream = SubscriptionHelper.CANCELLED
            downstream.onError(t)
        }
        override fun onComplete() {
            if (done) {
                return
            }
            done = true

            upstream = SubscriptionHelper.CANCELLED
            // Emits the same seed instance the accumulator changed, not a copy.
            downstream.onSuccess(seed)
        }
    }
}
