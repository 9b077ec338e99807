/*
 * Function object whose every call returns a new, empty CompositeDisposable.
 */
package com.vk.auth.oauth.deps

import io.reactivex.rxjava3.disposables.CompositeDisposable

internal object DefaultCommonDeps : () -> Any {
    override fun invoke(): Any = CompositeDisposable()
}
