/*
 * Stateless RxJava predicate, shared as INSTANCE, that passes only values of type
 * NetworkStatus.Available.
 */
package com.vk.auth.ui.fastlogin;

import com.vk.core.utils.newtork.NetworkStatus;

public final class NetworkErrorPredicate<T> implements io.reactivex.rxjava3.functions.Predicate {

    public static final NetworkErrorPredicate INSTANCE = new NetworkErrorPredicate<>();

    @Override
    public final boolean test(Object obj) {
        return obj instanceof NetworkStatus.Available;
    }
}
