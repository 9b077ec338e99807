package com.vk.auth.commonerror.utils

import com.vk.search.SearchHost
import io.reactivex.rxjava3.functions.Consumer

// Kinds 0 to 7 forward the value to a function; any other kind notifies the search host.
class ConsumerWrapper(
    val kind: Int,
    val target: Any
) : Consumer<Any> {
    /**
     * Kinds 0 to 7 take the same path. A target of the wrong type fails only when a value arrives,
     * not at construction.
     */
    override fun accept(value: Any) {
        when (this.kind) {
            0 -> {
                (this.target as (Any) -> Unit)(value)
            }

            1, 2, 3, 4, 5, 6, 7 -> {
                (this.target as (Any) -> Unit)(value)
            }

            else -> {
                (this.target as SearchHost)
                    .view
                    .update()
            }
        }
    }
}
