package strings

/** Holds the interface of a bound service once it has connected; null until then. */
class ServiceCallback<T> {
    @Volatile
    var service: T? = null
}
