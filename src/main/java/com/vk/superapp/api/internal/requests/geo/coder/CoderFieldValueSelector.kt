/*
 * Singleton function that hands back a CoderField's value unchanged, typed as Any?.
 */
package com.vk.superapp.api.internal.requests.geo.coder

import com.vk.superapp.api.dto.geo.coder.CoderField

internal object CoderFieldValueSelector : (CoderField) -> Any? {
    override fun invoke(f: CoderField) = f.value
}
