/*
 * Describes an order source: a Single yielding a Pingable, a readiness flag and the current item.
 */
package com.vk.superapp.browser.ui

import io.reactivex.rxjava3.core.Single

interface OrderMethod<T : Pingable> {

    fun createSingle(): Single<T>
    val isReady: Boolean
    val pingable: T
}
