package app.callbacks

/** Hears that a step failed; [throwable] is null where there is no cause to pass on. */
interface ErrorCallback {
    fun onError(throwable: Throwable?)
}
