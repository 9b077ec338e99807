package com.vk.superapp.browser.ui;

import com.vk.auth.base.Function1Adapter;
import com.vk.auth.ui.fastlogin.ConsumerAdapter;

import ed.OrderResult;

import kotlin.jvm.functions.Function1;

/**
 * Same paging flow as the Observable variant, except that the factory returns an OrderResult
 * directly.
 */
public final class SinglePingableOrderMethod<T extends Pingable> extends PagingState<T> {
    public final Function1<Integer, OrderResult<T>> singleFactory;

    public SinglePingableOrderMethod(Function1 function1) {
        this.singleFactory = function1;
    }

    @Override
    public final io.reactivex.rxjava3.internal.operators.single.s_2 createSingle() {
        OrderResult invoke;
        // The id read, the count increase and the factory call share one lock so they stay
        // consistent across threads.
        synchronized (this.lock) {
            T current = this.current;
            Integer id = current != null ? Integer.valueOf(current.getId()) : null;
            this.count++;
            invoke = this.singleFactory.invoke(id);
        }
        // onResult runs on each result before mapResult transforms it.
        OrderMethodPingableSingle$OnResult onResult = new OrderMethodPingableSingle$OnResult(
                (SinglePingableOrderMethod<Pingable>) (SinglePingableOrderMethod) this);
        ConsumerAdapter consumerAdapter = new ConsumerAdapter(onResult, 7);
        // Throws NullPointerException if the factory returned null, checked only after the result
        // handler is built.
        invoke.getClass();
        io.reactivex.rxjava3.internal.operators.single.f_2 withConsumer =
                new io.reactivex.rxjava3.internal.operators.single.f_2<>(invoke, consumerAdapter);
        OrderMethodPingableSingle$MapResult mapResult = new OrderMethodPingableSingle$MapResult(
                (SinglePingableOrderMethod<Pingable>) (SinglePingableOrderMethod) this);
        Function1Adapter function1Adapter = new Function1Adapter(mapResult, 2);
        return new io.reactivex.rxjava3.internal.operators.single.s_2<>(withConsumer, function1Adapter);
    }
}
