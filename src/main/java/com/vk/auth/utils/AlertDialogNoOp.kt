/*
 * A file-private function object whose invoke does nothing, for empty callbacks.
 */
package com.vk.auth.utils

private object AlertDialogNoOp : () -> Unit {
    override fun invoke() = Unit
}
