package com.vk.auth.base

private class ConsumerAdapterAlt(
    consumer: (Any?) -> Unit,
    kind: Int,
) : hd.e_2<Any?> {
    private val consumer: (Any?) -> Unit = consumer

    /**
     * Passes every value, null included, straight through to the wrapped function.
     */
    override fun accept(t: Any?) {
        consumer(t)
    }
}
