/*
 * Checks that its argument is a List, then throws NullPointerException on every call, returning
 * nothing.
 */
package com.vk.superapp.api.contract

import com.vk.superapp.bridges.AppApi

private class AppListMapper(private val owner: AppApi) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        o as List<*>
        throw NullPointerException()
    }
}
