package com.vk.core.ui.bottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.vk.core.extensions.getThemeColor

/**
 * Modal bottom sheet with the default content layout.
 */
abstract class BaseModalBottomSheet() : ModalBottomSheet() {

    /**
     * These are assigned in onCreateDialog and are null before it runs.
     */
    var titleView : TextView? = null
    var subtitleView : TextView? = null

    /**
     * Notified when the sheet is cancelled
     */
    var cancelListener : BottomSheetListener? = null

    /**
     * Current title of the page.
     */
    abstract fun getTitle() : String

    /**
     * Creates the content view that is added to [rootContainer]
     */
    abstract fun createContent(inflater: LayoutInflater, rootContainer: FrameLayout): View

    /**
     * Whether the compact layout is used
     */
    open fun isCompact(): Boolean {
        return false
    }

    /**
     * Does this bottom sheet have an sub line title? Default is false
     */
    open fun hasSubtitle(): Boolean {
        return false
    }

    /**
     * This is the default text shown as the subtitle if [hasSubtitle] is true.
     */
    open fun getDefaultSubtitle(): String {
        return getString(R.string.vk_learn_more)
    }

    /**
     * Called when the subtitle is clicked; a sheet that shows a subtitle reacts here.
     */
    open fun onSubtitleClick() {
    }

    /**
     * Called when the title is clicked.
     */
    open fun onTitleClick() {
    }

    /**
     * This is final: subclasses shape the sheet through isCompact, createContent, getTitle,
     * hasSubtitle and getDefaultSubtitle.
     */
    final override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val inflater = LayoutInflater.from(context)

        // isCompact is read once per dialog creation, so it must already return its final value
        // here.
        val rootLayout = inflater.inflate(if (isCompact()) R.layout.vk_bottom_sheet_compact else R.layout.vk_bottom_sheet, null, false)
        val rootContainer = rootLayout.findViewById<FrameLayout>(R.id.rootContainer)!!
        titleView = rootLayout.findViewById<TextView>(R.id.titleView)
        subtitleView = rootLayout.findViewById<TextView>(R.id.subtitleView)
        val closeButton = rootLayout.findViewById<ViewGroup>(R.id.closeContainer)

        // createContent runs after titleView and subtitleView are assigned, but before their text
        // and visibility are set.
        rootContainer.addView(createContent(inflater, rootContainer))

        titleView?.text = getTitle()

        // Without a subtitle, the close divider is hidden along with it.
        if (!hasSubtitle()) {
            subtitleView?.setVisibility(View.GONE)
            rootLayout!!.findViewById<View>(R.id.closeDivider)!!.visibility = View.GONE
        } else {
            subtitleView?.text = getDefaultSubtitle()
            subtitleView?.setTextColor(rootLayout!!.context.getThemeColor(R.attr.common_link_color))
            subtitleView?.setOnClickListener(BaseModalBottomSheetClickListener(2, this))
        }

        titleView?.setOnClickListener(BaseModalBottomSheetClickListener(3, this))

        // The layout is fully filled in before it is handed over and before super builds the
        // dialog.
        setControllerContent(rootLayout)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * This is final: the base handling runs first, then cancelListener is notified.
     */
    final override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)

        cancelListener?.onCancel()
    }

    /**
     * Listener for certain bottom sheet actions
     */
    interface BottomSheetListener {
        /**
         * If the sheet is cancelled at any point
         */
        fun onCancel()
        /**
         * The sheet was shown
        */
        fun onShown()
        /**
         * The sheet was hidden
         */
        fun onHidden()
    }
}
