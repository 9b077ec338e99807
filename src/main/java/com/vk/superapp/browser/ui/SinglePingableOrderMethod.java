package com.vk.superapp.browser.ui;

import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function1;

/**
 * Same paging flow as the Observable variant, except that the factory returns a Single directly.
 */
public final class SinglePingableOrderMethod<T extends Pingable> extends PagingState<T> {
    public final Function1<Integer, Single<T>> singleFactory;

    public SinglePingableOrderMethod(Function1 function1) {
        this.singleFactory = function1;
    }

    @Override
    public final Single<T> createSingle() {
        Single<T> invoke;
        // The id read, the count increase and the factory call share one lock so they stay
        // consistent across threads.
        synchronized (this.lock) {
            T current = this.current;
            Integer id = current != null ? Integer.valueOf(current.getId()) : null;
            this.count++;
            invoke = this.singleFactory.invoke(id);
        }
        // onResult runs on each result before it is handed on.
        SingleSetCurrentPingable onResult = new SingleSetCurrentPingable(
                (SinglePingableOrderMethod<Pingable>) (SinglePingableOrderMethod) this);
        // Throws NullPointerException if the factory returned null, checked only after the result
        // handler is built.
        invoke.getClass();
        return invoke.doOnSuccess(onResult::invoke);
    }
}
