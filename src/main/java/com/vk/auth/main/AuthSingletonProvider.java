/*
 * Exposes one static ValueHolder typed for AuthSingleton, shared by all callers.
 */
package com.vk.auth.main;

import holder.ValueHolder;

public final class AuthSingletonProvider {

    public static final ValueHolder<AuthSingleton> provider = new ValueHolder<>();
}
