package com.vk.superapp.api.contract

private class AppListMapper(private val owner: AppsApi) : Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        // Input must be a List; anything else throws ClassCastException.
        o as List<*>
        throw NullPointerException()
    }
}
