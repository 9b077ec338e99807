/*
 * Adapts a Maybe into a Flowable that emits at most one item. A success value is held by
 * DeferredScalarSubscription until downstream requests it, and is then followed by completion.
 * Errors and empty completion pass straight through to the subscriber.
 */
package app.rx.maybe;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import org.reactivestreams.Subscriber;

import io.reactivex.rxjava3.internal.subscriptions.DeferredScalarSubscription;

/**
 * Signals a success value, an error, a completion or is empty.
 */
public final class MaybeToFlowable<T> extends Flowable<T>
{

    public final MaybeSource<T> source;

    public MaybeToFlowable(MaybeSource<T> source)
    {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Subscriber<? super T> subscriber)
    {
        source.subscribe(new MaybeToFlowableSubscriber<T>(subscriber));
    }

    public static final class MaybeToFlowableSubscriber<T> extends DeferredScalarSubscription<T>
            implements MaybeObserver<T>
    {

        public Disposable upstream;

        public MaybeToFlowableSubscriber(Subscriber<? super T> downstream)
        {
            super(downstream);
        }

        @Override
        public final void onSubscribe(Disposable d)
        {
            // Only the first upstream is kept. The subscriber itself is handed downstream as the
            // Subscription, so request and cancel calls reach it.
            if (DisposableHelper.validate(this.upstream, d))
            {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value)
        {
            // complete delivers the value followed by onComplete once downstream has requested
            // items, and holds the value until then.
            complete(value);
        }

        @Override
        public final void onError(Throwable e)
        {
            downstream.onError(e);
        }

        @Override
        public final void onComplete()
        {
            downstream.onComplete();
        }

        @Override
        public final void cancel()
        {
            set(4);
            // The held value is cleared so a cancelled subscription does not keep it reachable,
            // and then the upstream Maybe is disposed.
            value = null;
            this.upstream.dispose();
        }
    }
}
