package com.vk.superapp.api.contract

import authdto.AuthItemDto
import trusted.TrustedProvider

internal object ItemListConverter : (List<AuthItemDto?>) -> List<Any?> {
    override fun invoke(items: List<AuthItemDto?>): List<Any?> {
        val result = ArrayList<Any?>(items.size)
        for (item in items) {
            // Each item, null included, becomes a trusted provider (null stays null), so the output
            // keeps the input length and order.
            result.add(item?.let { TrustedProvider(it.appPackage, it.appSha, it.weight) })
        }
        return result
    }
}
