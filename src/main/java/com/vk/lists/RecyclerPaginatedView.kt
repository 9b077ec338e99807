package com.vk.lists

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import games.my.cloud.R

/**
 * A list with its loading, empty and error states, one shown at a time; [PaginationHelper] fills
 * it page by page.
 */
open class RecyclerPaginatedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Draws a background behind the list's items.
     */
    interface BackgroundDrawer

    val recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
    val loadingView = ProgressBar(context)
    val emptyView: View
    val errorView = LinearLayout(context)
    private val errorText = TextView(context)

    /** Run by the error state's retry button. */
    var retryListener: (() -> Unit)? = null

    /** The list is empty while its adapter holds no item. */
    val dataInfoProvider = object : PaginationHelper.DataInfoProvider {
        override fun isEmpty() = (recyclerView.adapter?.itemCount ?: 0) == 0
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(loadingView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        emptyView = createEmptyView(context, attrs)
        addView(emptyView, createEmptyViewLayoutParams())
        errorView.orientation = LinearLayout.VERTICAL
        errorView.gravity = Gravity.CENTER_HORIZONTAL
        errorView.addView(errorText)
        errorView.addView(Button(context).apply {
            setText(R.string.vk_error_view_retry)
            setOnClickListener { retryListener?.invoke() }
        })
        addView(errorView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        show(recyclerView)
    }

    protected open fun createEmptyView(context: Context, attrs: AttributeSet?): View =
        TextView(context).apply { gravity = Gravity.CENTER }

    protected open fun createEmptyViewLayoutParams(): LayoutParams =
        LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

    fun showLoading() = show(loadingView)

    fun showItems() = show(recyclerView)

    /**
     * Shows the empty state, with [text] when the empty view is a text and one is given.
     */
    fun showEmpty(text: CharSequence?) {
        if (text != null) (emptyView as? TextView)?.text = text
        show(emptyView)
    }

    /**
     * Shows [message], or the common error text, with a retry button.
     */
    fun showError(error: Throwable?, message: CharSequence?) {
        errorText.text = message ?: context.getString(R.string.vk_error_view_message)
        show(errorView)
    }

    private fun show(shown: View) {
        for (view in listOf(recyclerView, loadingView, emptyView, errorView)) {
            view.visibility = if (view === shown) View.VISIBLE else View.GONE
        }
    }
}
