/*
 * Wraps an upstream Maybe so that a caller-supplied callback sees each success value before it is
 * passed on; every other hook is filled with a shared no-op. subscribeActual wraps the downstream
 * observer in MaybeDoOnEventObserver. That observer reads the hooks from its parent and keeps a
 * single upstream reference. Setting that reference to DISPOSED marks the sequence as finished, so
 * later signals are dropped or routed to RxJavaPlugins. A failing hook replaces the pending signal
 * with an error, and onAfterTerminate runs only after downstream has been signalled.
 */
package app.rx.maybe;

import com.vk.auth.oauth.component.impl.matching.FunctionConsumerAlt;

import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;

import io.reactivex.rxjava3.disposables.Disposable;

import io.reactivex.rxjava3.exceptions.CompositeException;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import app.auth.CommonUtils;

/**
 * Runs side-effect callbacks for the signals and lifecycle events of the upstream Maybe.
 */
public final class MaybeDoOnEvent<T> extends MaybeBase<T, T>
{

    public final Consumer<? super T> onSuccess;

    public final Consumer<? super Throwable> onError;

    public final Action onComplete;

    public final Action onAfterTerminate;

    public final Consumer<? super Disposable> onSubscribe;

    public final Action onDispose;

    public MaybeDoOnEvent(MaybeSource<T> source,
                          FunctionConsumerAlt onSuccess)
    {
        super(source);
        // Shared no-op instances fill every hook except onSuccess; the raw Consumer<Object> is
        // reused for onError through an unchecked cast.
        Consumer<Object> emptyConsumer = Functions.emptyConsumer();
        Action emptyAction = Functions.EMPTY_ACTION;

        this.onSubscribe = emptyConsumer;
        // This is the only caller-supplied hook, and it receives each success value before
        // downstream does.
        this.onSuccess = onSuccess;
        this.onError = (Consumer<? super Throwable>) emptyConsumer;
        this.onComplete = emptyAction;
        this.onAfterTerminate = emptyAction;
        this.onDispose = emptyAction;
    }

    @Override
    public final void subscribeActual(MaybeObserver<? super T> observer)
    {
        source.subscribe(new MaybeDoOnEventObserver<T>(observer, this));
    }

    public static final class MaybeDoOnEventObserver<T> implements MaybeObserver<T>, Disposable
    {

        public final MaybeObserver<? super T> downstream;

        public final MaybeDoOnEvent<T> parent;

        public Disposable upstream;

        public MaybeDoOnEventObserver(MaybeObserver<? super T> actual, MaybeDoOnEvent<T> parent)
        {
            this.downstream = actual;
            this.parent = parent;
        }

        @Override
        public final void onSubscribe(Disposable d)
        {
            // validate accepts only the first subscription, so the onSubscribe hook and
            // downstream.onSubscribe run at most once per observer.
            if (DisposableHelper.validate(this.upstream, d))
            {
                try
                {
                    parent.onSubscribe.accept(d);
                }
                catch (Throwable ex)
                {
                    // Fatal errors are rethrown. Otherwise the upstream is disposed, and
                    // downstream receives an empty disposable followed by the error, so it still
                    // gets onSubscribe before onError.
                    CommonUtils.rethrowFatal(ex);
                    d.dispose();
                    this.upstream = DisposableHelper.DISPOSED;
                    EmptyDisposable.error(ex, downstream);
                    return;
                }

                // upstream is assigned only after the hook succeeds. Downstream receives this
                // wrapper rather than d, so its dispose calls go through the onDispose hook.
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value)
        {
            Disposable d = upstream;
            // DISPOSED means a terminal event or a dispose has already happened, so a late success
            // is dropped.
            if (d == DisposableHelper.DISPOSED)
            {
                return;
            }
            try
            {
                parent.onSuccess.accept(value);
            }
            catch (Throwable ex)
            {
                CommonUtils.rethrowFatal(ex);
                // A failing success hook turns the success into an error, so downstream never sees
                // the value.
                handleError(ex);
                return;
            }

            // The observer is marked DISPOSED before signalling, so any later upstream signal
            // becomes a no-op.
            this.upstream = DisposableHelper.DISPOSED;

            downstream.onSuccess(value);

            runOnAfterTerminate();
        }

        @Override
        public final void onError(Throwable e)
        {
            // A late error cannot reach downstream any more, so it goes to the global
            // RxJavaPlugins handler instead of being lost.
            if (this.upstream == DisposableHelper.DISPOSED)
            {
                RxJavaPlugins.onError(e);
                return;
            }

            handleError(e);
        }

        /**
         * Used both by onError and by failing success or complete hooks. If the error hook itself
         * throws, the two throwables are combined; for example, an upstream IOException plus a
         * hook failure reaches downstream as one CompositeException.
         */
        public final void handleError(Throwable e)
        {
            try
            {
                parent.onError.accept(e);
            }
            catch (Throwable ex)
            {
                CommonUtils.rethrowFatal(ex);
                e = new CompositeException(e, ex);
            }

            this.upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);

            runOnAfterTerminate();
        }

        @Override
        public final void onComplete()
        {
            if (this.upstream == DisposableHelper.DISPOSED)
            {
                return;
            }
            try
            {
                parent.onComplete.run();
            }
            catch (Throwable ex)
            {
                CommonUtils.rethrowFatal(ex);
                // A failing complete hook is reported downstream as an error instead of a
                // completion.
                handleError(ex);
                return;
            }

            this.upstream = DisposableHelper.DISPOSED;

            downstream.onComplete();

            runOnAfterTerminate();
        }

        @Override
        public final void dispose()
        {
            // The onDispose hook runs first, and its failure is only reported to RxJavaPlugins, so
            // the upstream is still disposed.
            try
            {
                parent.onDispose.run();
            }
            catch (Throwable ex)
            {
                CommonUtils.rethrowFatal(ex);
                RxJavaPlugins.onError(ex);
            }
            this.upstream.dispose();
            this.upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed()
        {
            // After a terminal event upstream holds the DISPOSED marker, so this returns true.
            return this.upstream.isDisposed();
        }

        /**
         * Failures go to RxJavaPlugins because downstream has already received its terminal
         * signal.
         */
        public final void runOnAfterTerminate()
        {
            try
            {
                parent.onAfterTerminate.run();
            }
            catch (Throwable ex)
            {
                CommonUtils.rethrowFatal(ex);
                RxJavaPlugins.onError(ex);
            }
        }
    }
}
