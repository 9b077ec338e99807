package listeners

/**
 * Told when a modal sheet is cancelled.
 */
fun interface CancelCallback {
    fun onCancel()
}
