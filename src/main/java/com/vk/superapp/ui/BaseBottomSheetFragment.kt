/*
 * Keeps a resolved context from attach to detach and serves it as the fragment's context. It
 * builds a bottom sheet dialog whose sheet is expanded and capped at 480dp wide when shown.
 * onCreateDialog creates or reuses one callback, the show listener registers it, and onDismiss
 * unregisters and clears it. A configuration change reapplies the width cap after 100ms, and
 * onResume matches a navigation bar flag to the bar colour.
 */
package com.vk.superapp.ui

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import superapp.util.AppUtils
import androidx.core.graphics.ColorUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import themes.ActivityContextResolver
import dialogs.TaggedDialogHost
import app.ui.theme.sharedTypedValue

/**
 * Base class for bottom sheet fragment for SuperApp
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Null before onAttach and after onDetach, so getContext reports no context outside that span.
     */
    var hostContext: Context? = null

    /**
     * Observer for the fragment
     */
    val observer = androidx.privacysandbox.ads.adservices.java.internal.BottomSheetObserver()

    /**
     * Callback registered on the bottom sheet behavior
     */
    var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        hostContext = wrapContext(context)
    }

    /**
     * Wraps the context
     *
     * @param context context to wrap
     * @return wrapped context
     */
    open fun wrapContext(context: Context): Context = ActivityContextResolver.resolve(context)

    final override fun getContext(): Context? = hostContext

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val bsd = dialog as? BottomSheetDialog ?: return
        val bottomSheet = bsd.findViewById<View>(R.id.design_bottom_sheet) ?: return
        bottomSheet.parent.requestLayout()
        // The delay lets the parent take its new width before the runnable sets min(parent width,
        // 480dp) and centres the sheet; for example, a 1200px parent with a 1080px cap gives
        // translationX 60.
        bottomSheet.postDelayed(DeferredRunnable(this, 0, bottomSheet), 100L)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to "VkSdkDialogFragment" when the fragment is not a TaggedDialogHost.
        AppUtils.addLifecycleOwner(this, (this as? TaggedDialogHost)?.getFragmentTag() ?: "VkSdkDialogFragment", null)
        val dialog = super.onCreateDialog(savedInstanceState)

        // Reuses a callback kept by the retained instance, otherwise builds one bound to this
        // dialog.
        val callback = bottomSheetCallback ?: DialogBottomSheetCallback(this, dialog)
        bottomSheetCallback = callback

        dialog.setOnShowListener(
            BottomSheetShowListener(
                bottomSheetCallback = callback,
                owner = this
            )
        )
        return dialog
    }

    final override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        dialog?.window?.setBackgroundDrawable(null)
        // attachToRoot is false because the dialog adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false)
    }

    /**
     * Returns the layout id for the fragment
     */
    abstract fun getLayoutId(): Int

    /**
     * Empty hook for subclasses
     */
    open fun onSetupDialog() = Unit

    override fun onDetach() {
        hostContext = null
        super.onDetach()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Expects the BottomSheetDialog built by onCreateDialog; another dialog type throws here.
        val bsd = dialog as BottomSheetDialog

        val bottomSheet = bsd.findViewById<View?>(R.id.design_bottom_sheet) ?: return
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)

        bottomSheetCallback?.let { bottomSheetBehavior.removeBottomSheetCallback(it) }

        // Cleared so the next onCreateDialog builds a callback for its new dialog.
        bottomSheetCallback = null
        // Only touches the shared theme value
        sharedTypedValue
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window ?: return
        // Luminance runs from 0 to 1; a white bar gives 1.0 and sets bit 0x10, and a black bar
        // gives 0.0 and clears it.
        val lightButtons = ColorUtils.calculateLuminance(window.navigationBarColor) >= 0.5
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val flags = window.decorView.systemUiVisibility
            window.decorView.systemUiVisibility = if (lightButtons) flags or 0x10 else flags and 0x10.inv()
        }
    }

    final override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        // Only touches the shared theme value
        sharedTypedValue
    }

    init {
        // The retained instance keeps bottomSheetCallback across activity recreation, which
        // onCreateDialog checks for.
        setRetainInstance(true)
    }
}
