/*
 * Wraps each c_2 result into a MethodSelectorView2 together with the fixed position given at
 * construction.
 */
package com.vk.superapp.browser.ui

import y6.c_2

private class PaymentResultMapper(
    private val position: Int
) : (c_2) -> MethodSelectorView2 {

    override fun invoke(methodResult: c_2): MethodSelectorView2 {
        return MethodSelectorView2(methodResult, position)
    }
}
