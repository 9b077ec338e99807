/*
 * Holds a private function object that returns an empty list whenever invoked.
 */
package com.vk.auth

import kotlin.jvm.functions.Function0

class DefaultAuthModel {
    // empty by default
    private object EmptyListProvider : Function0<List<Nothing>> {
        override fun invoke(): List<Nothing> = emptyList()
    }
}
