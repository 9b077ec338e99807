package com.vk.superapp.api.contract

import authdto.AuthItemDto
import com.google.android.gms.internal.measurement.U1_2

internal object ItemListConverter : (List<AuthItemDto?>) -> List<Any?> {
    override fun invoke(items: List<AuthItemDto?>): List<Any?> {
        val result = ArrayList<Any?>(items.size)
        for (item in items) {
            // Each item, null included, goes through U1_2.x, so the output keeps the input length
            // and order.
            result.add(U1_2.x(item))
        }
        return result
    }
}
