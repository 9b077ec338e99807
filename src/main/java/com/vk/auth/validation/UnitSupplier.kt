/*
 * A private function object whose invocation does nothing and returns Unit.
 */
package com.vk.auth.validation

private object UnitSupplier : () -> Unit {
    override fun invoke() {
    }
}
