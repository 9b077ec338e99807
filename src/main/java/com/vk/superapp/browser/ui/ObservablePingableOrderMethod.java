/*
 * Requests each page from an Observable factory, keyed by the id of the current Pingable. The
 * first item emitted becomes the new current item before it reaches the subscriber.
 */
package com.vk.superapp.browser.ui;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import kotlin.jvm.functions.Function1;

public final class ObservablePingableOrderMethod<T extends Pingable> extends PagingState<T> {
    public final Function1<Integer, Observable<T>> observableFactory;

    public ObservablePingableOrderMethod(Function1 function1) {
        this.observableFactory = function1;
    }

    @Override
    public final Single<T> createSingle() {
        Observable<T> invoked;
        // Reading current, counting the call and invoking the factory under one lock keep them
        // consistent across threads. On the first call current is null, so the factory gets null.
        synchronized (this.lock) {
            T current = this.current;
            Integer id = current != null ? Integer.valueOf(current.getId()) : null;
            this.count++;
            invoked = this.observableFactory.invoke(id);
        }
        invoked.getClass();
        // firstOrError keeps only the first emission; an Observable that completes empty makes the
        // Single fail.
        Single<T> sourceSingle = invoked.firstOrError();
        // onResult keeps each result as the current item before it is handed on.
        ObservableSetCurrentPingable onResult = new ObservableSetCurrentPingable(
                (ObservablePingableOrderMethod<Pingable>) (ObservablePingableOrderMethod) this);
        return sourceSingle.doOnSuccess(onResult::invoke);
    }
}
