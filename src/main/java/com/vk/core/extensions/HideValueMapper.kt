/*
 * Maps any string to the fixed "<HIDE>" placeholder and ignores its input.
 */
package com.vk.core.extensions

private object HideValueMapper : (String) -> String {

    override fun invoke(value: String): String = "<HIDE>"
}
