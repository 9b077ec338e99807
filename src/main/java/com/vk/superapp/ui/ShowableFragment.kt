/*
 * Hosts the fragment from getFragment as a child in a FrameLayout built in code, inside a bottom
 * sheet dialog whose show listener sizes the sheet.
 */
package com.vk.superapp.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.vk.superapp.browser.R

/**
 * A bottom sheet showing one screen ([getFragment]) as its content, sized by
 * [BottomSheetSizeListener] when it opens.
 */
abstract class ShowableFragment : BottomSheetDialogFragment() {

    /**
     * Called only when the container has no child yet, so it is not called when a restored child
     * is already there.
     */
    abstract fun getFragment(): Fragment

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply { setOnShowListener(BottomSheetSizeListener(this@ShowableFragment)) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        FrameLayout(inflater.context).apply { id = R.id.vk_showable_fragment_container }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fixed container id lets the child manager restore its fragment after recreation, and
        // this check keeps a second copy out. commitNow adds the child before onViewCreated
        // returns.
        if (childFragmentManager.findFragmentById(R.id.vk_showable_fragment_container) == null) {
            childFragmentManager.beginTransaction().add(R.id.vk_showable_fragment_container, getFragment()).commitNow()
        }
    }
}
