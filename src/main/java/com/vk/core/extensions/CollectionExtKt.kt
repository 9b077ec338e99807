/*
 * Collection helpers: a comma joiner reusing one StringBuilder per thread, in-place removal by
 * predicate, and an ArrayList conversion that skips copying when it can.
 */
package com.vk.core.extensions

private val builderCache = object : ThreadLocal<StringBuilder>() {
    override fun initialValue(): StringBuilder {
        return StringBuilder()
    }
}

fun Collection<Any>.joinToStringFast(): String {
    if (this.isEmpty()) {
        return ""
    }
    val builder = builderCache.get()!!
    builder.setLength(0)
    val iterator = iterator()
    while (iterator.hasNext()) {
        val next = iterator.next()
        when (next) {
            is Int -> builder.append(next)
            is Long -> builder.append(next)
            else -> builder.append(next)
        }
        builder.append(",")
    }
    // Drops the trailing comma: [1, 2] builds "1,2," and returns "1,2"; the empty check above
    // keeps this from setting length -1.
    builder.setLength(builder.length - 1)
    return builder.toString()
}

inline fun <T> MutableList<T>.removeAllWhere(predicate: (T) -> Boolean) {
    val iterator = iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) iterator.remove()
    }
}

/**
 * An ArrayList receiver is returned itself, so changes to the result change the receiver.
 */
fun <T> Collection<T>.toArrayList(): ArrayList<T> =
    if (this is ArrayList) this else ArrayList(this)
