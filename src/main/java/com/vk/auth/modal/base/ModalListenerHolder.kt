package com.vk.auth.modal.base

/**
 * Holds the listener an image load's result goes to (ModalResultCallback reads it when the
 * result arrives).
 */
class ModalListenerHolder {
    @JvmField
    var listener: Any? = null
}

/** Told how a load of the modal sheet ended (ModalResultCallback's listener). */
internal fun interface ModalLoadResultHandler {
    fun onLoadResult(result: LoadResult)
}
