/*
 * Exposes reading a CoderField's value as a function object returning Any?.
 */
package com.vk.superapp.api.internal.requests.geo.coder

import com.vk.superapp.api.dto.geo.coder.CoderField

internal object CoderFieldValueMapper : (CoderField) -> Any? {
    override fun invoke(f: CoderField) = f.value
}
