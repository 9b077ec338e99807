package imageloading

/**
 * Result of one image load started by VKImageController.loadUrlWithCallback.
 */
interface ImageLoadCallback {
    fun onSuccess()

    fun onError(error: Throwable?)
}
