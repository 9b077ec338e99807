/*
 * An order source that builds an RxJava single, reports whether it is ready and exposes its
 * Pingable.
 */
package com.vk.superapp.browser.ui;

public interface OrderMethod<T> {
    io.reactivex.rxjava3.internal.operators.single.s_2 createSingle();
    boolean isReady();
    Pingable getPingable();
}
