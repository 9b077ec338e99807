/*
 * Checks that its argument is a CatalogList, then throws NullPointerException on every call,
 * whatever owner and lookupName hold.
 */
package com.vk.superapp.api.contract

import app.apps.dto.CatalogList
import com.vk.superapp.bridges.AppApi

private class AppLookupMapper(
    private val owner: AppApi,
    private val lookupName: String
) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        o as CatalogList
        throw NullPointerException()
    }
}
