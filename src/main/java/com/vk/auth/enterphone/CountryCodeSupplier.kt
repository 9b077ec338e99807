/*
 * Zero-argument function returning the country's code as a string, read at each invocation.
 */
package com.vk.auth.enterphone

import com.vk.auth.enterphone.choosecountry.Country

import kotlin.jvm.internal.Lambda

internal class CountryCodeSupplier(
    private val country: Country
) : Lambda<String>(0), Function0<String> {
    override fun invoke(): String {
        return this.country.code.toString()
    }
}
