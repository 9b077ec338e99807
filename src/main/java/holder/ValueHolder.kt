package holder

/** Holds one value of [T], set and read by its owner; null until set. */
class ValueHolder<T> {
    @Volatile
    var value: T? = null
}
