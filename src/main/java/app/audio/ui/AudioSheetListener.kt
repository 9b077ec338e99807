package app.audio.ui

import android.content.Context

/** What the audio sheet tells its host: state changes, selection and dismissal. */
interface AudioSheetListener {
    fun setExpanded(expand: Boolean)

    fun onCancel()

    fun setLoading(isLoading: Boolean?)

    fun dismiss()

    fun setError(isError: Boolean?)

    fun bindContext(context: Context)

    fun setEnabled(isEnabled: Boolean)

    fun setSelectable(isSelectable: Boolean?)

    fun setDismissible(isDismissible: Boolean)

    fun setSelectedItems(blockIds: List<String>)
}
