package com.vk.auth.oauth.deps

import disposable.CompositeDisposable

internal object DefaultCommonDeps : () -> Any {
    /**
     * Each call returns a new CompositeDisposable, so callers never share one.
     */
    override fun invoke(): Any = CompositeDisposable()
}
