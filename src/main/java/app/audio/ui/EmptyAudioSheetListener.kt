/*
 * Implements AudioSheetListener with methods that do nothing. The one exception is
 * setSelectedItems, which stores the given block ids in a shared, publicly settable property.
 */
package app.audio.ui

import android.content.Context

object EmptyAudioSheetListener : AudioSheetListener {

    /**
     * Renaming the setter for the JVM avoids a signature clash with the setSelectedItems override,
     * which takes a List of the same erasure.
     */
    @set:JvmName("keepSelectedItems")
    var selectedItems: List<String>? = null

    override fun setExpanded(expand: Boolean) = Unit

    override fun onCancel() = Unit

    override fun setLoading(isLoading: Boolean?) = Unit

    override fun dismiss() = Unit

    override fun setError(isError: Boolean?) = Unit

    override fun bindContext(context: Context) = Unit

    override fun setEnabled(isEnabled: Boolean) = Unit

    override fun setSelectable(isSelectable: Boolean?) = Unit

    override fun setDismissible(isDismissible: Boolean) = Unit

    /**
     * Each call replaces any earlier list, and the list is stored as given.
     */
    override fun setSelectedItems(blockIds: List<String>) {
        selectedItems = blockIds
    }
}
