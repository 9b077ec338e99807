/*
 * The outcome of a load: it finished, it is still running, or it failed with an optional cause.
 */
package com.vk.auth.modal.base

internal sealed class LoadResult {
    object Success : LoadResult()

    object Loading : LoadResult()

    data class Error(val throwable: Throwable?) : LoadResult()
}
