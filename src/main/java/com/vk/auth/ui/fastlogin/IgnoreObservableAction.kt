/*
 * Singleton with BindObservableAction's shape that does nothing with its argument.
 */
package com.vk.auth.ui.fastlogin

import io.reactivex.rxjava3.core.Observable

object IgnoreObservableAction : (Observable<*>) -> Unit {

    override fun invoke(it: Observable<*>) {}
}
