package imageloading

/**
 * Told how an image load ended.
 */
interface ImageLoadCallback {
    fun onSuccess()

    fun onError(throwable: Throwable?)
}
