package util

/** A list holding [item] alone. */
fun <T> wrapAsList(item: T): List<T> = listOf(item)
