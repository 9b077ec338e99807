package com.vk.superapp.browser.ui;

import com.vk.auth.base.ConsumerAdapterAlt;
import com.vk.auth.ui.fastlogin.TransformingFunction;

import io.reactivex.rxjava3.core.Observable;

import kotlin.jvm.functions.Function1;

/**
 * The Observable factory receives the current item's id, or null when no current item is set yet.
 */
public final class ObservablePingableOrderMethod<T extends Pingable> extends PagingState<T> {
    public final Function1<Integer, Observable<T>> observableFactory;

    public ObservablePingableOrderMethod(Function1 function1) {
        this.observableFactory = function1;
    }

    @Override
    public final io.reactivex.rxjava3.internal.operators.single.s_2 createSingle() {
        Observable invoked;
        // Reading the current item, increasing the count and invoking the factory happen under one
        // lock, so concurrent calls see a matching id and count.
        synchronized (this.lock) {
            T current = this.current;
            Integer id = current != null ? Integer.valueOf(current.getId()) : null;
            this.count++;
            invoked = this.observableFactory.invoke(id);
        }
        // Throws NullPointerException right here if the factory returned null.
        invoked.getClass();
        io.reactivex.rxjava3.internal.operators.observable.p_2 sourceSingle =
                new io.reactivex.rxjava3.internal.operators.observable.p_2<>(invoked);
        // onResult sees each result before mapResult transforms it, because the mapping stage
        // wraps the consumer stage. Keep this order.
        OrderMethodPingableObservable$OnResult onResult = new OrderMethodPingableObservable$OnResult(
                (ObservablePingableOrderMethod<Pingable>) (ObservablePingableOrderMethod) this);
        ConsumerAdapterAlt consumerAdapterAlt = new ConsumerAdapterAlt(onResult, 6);
        io.reactivex.rxjava3.internal.operators.single.f_2 withConsumer =
                new io.reactivex.rxjava3.internal.operators.single.f_2<>(sourceSingle, consumerAdapterAlt);
        OrderMethodPingableObservable$MapResult mapResult = new OrderMethodPingableObservable$MapResult(
                (ObservablePingableOrderMethod<Pingable>) (ObservablePingableOrderMethod) this);
        TransformingFunction transformingFunction = new TransformingFunction(mapResult, 2);
        return new io.reactivex.rxjava3.internal.operators.single.s_2<>(withConsumer, transformingFunction);
    }
}
