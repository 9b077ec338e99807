package com.vk.auth.base

private class ConsumerAdapter(
    consumer: (Any?) -> Unit,
    kind: Int,
) : hd.e_2<Any?> {
    private val consumer: (Any?) -> Unit = consumer

    /**
     * Each value, including null, is forwarded unchanged to the wrapped function.
     */
    override fun accept(t: Any?) {
        consumer(t)
    }
}
