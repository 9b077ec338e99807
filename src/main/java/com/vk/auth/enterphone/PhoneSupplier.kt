/*
 * Wraps a fixed phone string as a zero-argument function returning it.
 */
package com.vk.auth.enterphone

import kotlin.jvm.internal.Lambda

internal class PhoneSupplier(
    private val phone: String
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return this.phone
    }
}
