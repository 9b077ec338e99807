/*
 * Adapts a Maybe into a Single. Success and error are forwarded unchanged, and empty completion
 * becomes either a default value or a NoSuchElementException. The only constructor stores a null
 * default, so an empty source always ends in that error. The inner observer marks its upstream
 * DISPOSED on each terminal event and disposes the upstream when the Single is disposed.
 */
package app.rx.maybe;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.NoSuchElementException;

public final class MaybeToSingle<T> extends Single<T>
{

    public final MaybeSource<T> source;

    /**
     * Null means there is no fallback value. It is copied into each observer at subscription.
     */
    public final T defaultValue;

    public MaybeToSingle(MaybeSource<T> source)
    {
        this.source = source;
        this.defaultValue = null;
    }

    @Override
    public final void subscribeActual(SingleObserver<? super T> observer)
    {
        source.subscribe(new MaybeToSingleObserver<T>(observer, defaultValue));
    }

    public static final class MaybeToSingleObserver<T> implements MaybeObserver<T>, Disposable
    {

        public final SingleObserver<? super T> downstream;


        public final T defaultValue;

        public Disposable upstream;

        public MaybeToSingleObserver(SingleObserver<? super T> downstream, T defaultValue)
        {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void onSubscribe(Disposable d)
        {
            // Only the first subscription is accepted, and downstream receives this observer as
            // its Disposable.
            if (DisposableHelper.validate(this.upstream, d))
            {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value)
        {
            // Setting DISPOSED before signalling lets isDisposed report true once the Single has
            // terminated.
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(value);
        }

        @Override
        public final void onError(Throwable e)
        {
            this.upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public final void onComplete()
        {
            this.upstream = DisposableHelper.DISPOSED;
            T v = this.defaultValue;
            // A Single cannot emit null, so a missing default becomes an error. For example, an
            // empty Maybe with default 5 yields 5, while with a null default it yields
            // NoSuchElementException.
            if (v != null)
            {
                downstream.onSuccess(v);
            }
            else
            {
                downstream.onError(new NoSuchElementException("The MaybeSource is empty"));
            }
        }

        @Override
        public final void dispose()
        {
            // The real upstream is disposed before the reference is replaced by the marker;
            // disposing the marker afterwards does nothing further.
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed()
        {
            return this.upstream.isDisposed();
        }
    }

}
