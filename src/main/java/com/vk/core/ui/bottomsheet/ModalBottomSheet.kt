/*
 * Options pass from the Builder into a ModalController.Params object. Build makes the sheet, and
 * configure copies those params onto the fragment and onto its ModalController, field by field.
 * onCreateDialog then makes a BottomSheetContainer with the chosen theme, fills it with the
 * controller's view and applies the outside-touch, expand, callback and dim options. Cancel and
 * dismiss are forwarded to the params' callbacks after the base class has handled them. configure
 * has to run before the dialog is created, and build ensures this by calling it right away.
 */
package com.vk.core.ui.bottomsheet

import android.app.Dialog
import android.content.Context
import android.content.ContextWrapper
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.FragmentActivity
import app.image.ImageControllerRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.ui.bottomsheet.internal.ContentSnapStrategy
import com.vk.core.ui.bottomsheet.internal.ModalController
import listeners.ButtonClickListener
import listeners.CancelCallback

/**
 * A modal bottom sheet whose content ModalController builds from the Builder's options: icon,
 * photo, title, subtitle, message, a custom view and up to three buttons.
 */
open class ModalBottomSheet : ModalBottomSheetBase() {

    /**
     * Built with this sheet and kept for its lifetime; configure sets its fields and
     * onCreateDialog asks it for the content view.
     */
    private val controller = ModalController(this)
    /**
     * Empty defaults until configure replaces them; onCreateDialog and the cancel and dismiss
     * handlers read whatever is here at that time.
     */
    private var params = ModalController.Params()
    /**
     * Passed as is to BottomSheetDialog, which treats 0 as a request to take its theme from the
     * context's theme.
     */
    private var themeId = 0

    /**
     * Consulted on a back press; returning true consumes it.
     */
    var backPressAction: (() -> Boolean)? = null

    /**
     * Gets the sheet's other key events.
     */
    var onKeyListener: DialogInterface.OnKeyListener? = null

    /** The widest the sheet may grow in pixels; DEFAULT_MAX_WIDTH lets it fill the screen width. */
    var maxBottomSheetWidth: Int = DEFAULT_MAX_WIDTH

    internal fun getController(): ModalController = controller

    private var disableDim = false

    /**
     * Sets the view the sheet shows in place of the standard content; call before onCreateDialog.
     * [disableDim] keeps the screen behind the sheet undimmed.
     */
    fun setControllerContent(view: View, disableDim: Boolean = false) {
        // configure also writes customView from the params and runs inside build, so a call here
        // after build wins.
        controller.customView = view
        this.disableDim = disableDim
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val dialog = BottomSheetContainer(context, themeId)
        // The content view is built once per dialog, from the fields configure copied onto the
        // controller.
        dialog.setContentView(controller.createView(context))
        // Show and key events go to handler objects that receive this sheet.
        dialog.setOnShowListener(DialogShowHandler(0, this))
        dialog.setOnKeyListener(BottomSheetKeyListener(this))
        // An outside touch closes the sheet only when the builder's dismissOnOutsideClick option
        // is on.
        dialog.setCanceledOnTouchOutside(params.dismissOnOutsideClick)
        // Set before the dialog is shown so it opens expanded; fullScreen also turns this option
        // on.
        if (params.expandOnStart) dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        params.bottomSheetCallback?.let { dialog.behavior.addBottomSheetCallback(it) }
        // Runs after the content, listeners and behavior are set up, so the callback sees a
        // configured container; only the dim flag is changed after it.
        params.onContainerReady?.invoke(dialog)
        if (disableDim) dialog.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        // The base class handles the cancel first, then the builder's cancel callback runs.
        super.onCancel(dialog)
        params.cancelCallback?.onCancel()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The dismiss listener runs before the onDismiss lambda from the params.
        params.dismissListener?.onDismiss(dialog)
        params.onDismiss?.invoke()
    }

    /**
     * Called from Builder.build, once per sheet; it keeps the params object itself, not a copy, so
     * the builder and this sheet share it.
     */
    private fun configure(params: ModalController.Params, themeId: Int) {
        this.params = params
        this.themeId = themeId
        // Set here, before any dialog exists, so the dialog created later takes the flag;
        // BottomSheetContainer also follows it for accessibility dismissal.
        isCancelable = params.isCancelable
        listener = params.visibilityListener
        // Copied onto the sheet's own public fields, so a caller can still replace them after
        // build.
        onKeyListener = params.keyListener
        backPressAction = params.onBackPressed
        // Copies each option onto the controller one by one, so a new Params option reaches the
        // controller only once a line for it is added here.
        with(controller) {
            hasCustomHorizontalPadding = params.hasCustomHorizontalPadding
            hasCustomVerticalPadding = params.hasCustomVerticalPadding
            customVerticalPadding = params.customVerticalPadding
            hasRootPadding = params.hasRootPadding
            hasHorizontalPadding = params.hasHorizontalPadding
            hasVerticalPadding = params.hasVerticalPadding
            hasShadow = params.hasShadow
            hasBorder = params.hasBorder
            wrapContent = params.wrapContent
            rootBackground = params.rootBackground
            rootPadding = params.rootPadding
            contentPaddingTop = params.contentPaddingTop
            rootPaddingTop = params.rootPaddingTop
            rootPaddingBottom = params.rootPaddingBottom
            rootPaddingLeft = params.rootPaddingLeft
            rootPaddingRight = params.rootPaddingRight
            rootViewFactory = params.rootViewFactory
            rootViewCallback = params.rootViewCallback
            customView = params.customView
            hasCustomHeight = params.hasCustomHeight
            anchorView = params.anchorView
            additionalView = params.additionalView
            customBottomView = params.customBottomView
            iconDrawable = params.icon
            endIconDrawable = params.endIcon
            endIconDescription = params.endIconDescription
            onEndIconClick = params.onEndIconClick
            photoSource = params.photo
            photoResId = params.photoResId
            isCirclePhoto = params.isCirclePhoto
            photoIndicatorDrawable = params.photoIndicator
            hasFixedPhotoSize = params.hasFixedPhotoSize
            hasLargePhoto = params.hasLargePhoto
            hasPhotoClearance = params.hasPhotoClearance
            photoWidth = params.photoWidth
            photoHeight = params.photoHeight
            onPhotoClickAction = params.onPhotoClick
            titleText = params.title
            titleColor = params.titleColor
            titleGravity = params.titleGravity
            titleAppearance = params.titleAppearance
            titleMaxLines = params.titleMaxLines
            titleMargin = params.titleMargin
            titleTopMargin = params.titleTopMargin
            titleBottomMargin = params.titleBottomMargin
            subtitleText = params.subtitle
            subtitleAppearance = params.subtitleAppearance
            subtitleGravity = params.subtitleGravity
            subtitleTopMargin = params.subtitleTopMargin
            subtitleBottomMargin = params.subtitleBottomMargin
            messageText = params.message
            messageMargin = params.messageMargin
            messageMaxLines = params.messageMaxLines
            messageGravity = params.messageGravity
            listAdapter = params.listAdapter
            // Appends rather than replaces, so the controller's list gains the builder's
            // decorations on top of any already there.
            listDecorations.addAll(params.listDecorations)
            listItemAnimator = params.listItemAnimator
            listFixedSize = params.listFixedSize
            listHeight = params.listHeight
            listScrollPosition = params.listScrollPosition
            onListScroll = params.onListScroll
            moreText = params.moreText
            moreConfig = params.moreListener
            verticalButtons = params.verticalButtons
            buttonsTopMargin = params.buttonsTopMargin
            positiveText = params.positiveText
            positiveConfig = params.positiveListener
            positiveAltText = params.positiveAltText
            positiveAltConfig = params.positiveAltListener
            positiveIcon = params.positiveIcon
            positiveBackground = params.positiveBackground
            positiveDismissOnClick = params.positiveDismissOnClick
            negativeText = params.negativeText
            negativeConfig = params.negativeListener
            negativeAltText = params.negativeAltText
            negativeAltConfig = params.negativeAltListener
            negativeIcon = params.negativeIcon
            negativeBackground = params.negativeBackground
            negativeDismissOnClick = params.negativeDismissOnClick
            dialogListener = params.dialogListener
        }
    }

    /**
     * Collects a sheet's options; show() builds the sheet and shows it in the context's activity.
     */
    open class Builder @JvmOverloads constructor(
        val context: Context,
        listener: ModalBottomSheetBase.VisibilityListener? = null,
    ) {
        /**
         * The visibility listener from the constructor is stored with the other options and
         * becomes the sheet's listener in configure.
         */
        internal val params = ModalController.Params().apply { visibilityListener = listener }
        private var themeId = 0

        fun setThemeId(themeId: Int) = apply { this.themeId = themeId }

        fun setIcon(icon: Drawable?) = apply { params.icon = icon }

        /**
         * The tinted drawable is resolved now, from the builder's context.
         */
        fun setIcon(@DrawableRes iconRes: Int, @AttrRes tintAttr: Int) =
            apply { params.icon = context.getTintedDrawable(iconRes, tintAttr) }

        fun setEndDrawable(icon: Drawable?, description: CharSequence? = null) = apply {
            params.endIcon = icon
            params.endIconDescription = description
        }

        fun setOnEndClickListener(listener: (View) -> Unit) = apply { params.onEndIconClick = listener }

        fun setPhoto(photo: ImageControllerRequest) = apply { params.photo = photo }

        fun withPhotoSize(width: Int, height: Int) = apply {
            // Both dimensions are stored together; configure copies them to the controller's
            // photoWidth and photoHeight.
            params.photoWidth = width
            params.photoHeight = height
        }

        fun setTitle(title: CharSequence?) = apply { params.title = title }

        /**
         * String resources are resolved at once with the builder's context, as in the other
         * resource overloads.
         */
        fun setTitle(@StringRes titleRes: Int) = setTitle(context.getString(titleRes))

        fun setSubtitle(subtitle: CharSequence?) = apply { params.subtitle = subtitle }

        fun setSubtitle(@StringRes subtitleRes: Int) = setSubtitle(context.getString(subtitleRes))

        fun setMessage(message: CharSequence?) = apply { params.message = message }

        fun setMessage(@StringRes messageRes: Int) = setMessage(context.getString(messageRes))

        fun setView(view: View) = apply { params.customView = view }

        fun withFullWidthView() = apply { params.isFullWidth = true }

        /**
         * A scrollable sheet wraps its content in a NestedScrollView.
         */
        fun setContentScrollable(scrollable: Boolean) = apply { params.wrapContent = scrollable }

        fun verticalButtons() = apply { params.verticalButtons = true }

        fun setPositiveButton(text: CharSequence, listener: ButtonClickListener) = apply {
            params.positiveText = text
            params.positiveListener = listener
        }

        fun setPositiveButton(@StringRes textRes: Int, listener: ButtonClickListener) =
            setPositiveButton(context.getString(textRes), listener)

        fun setNegativeButton(text: CharSequence, listener: ButtonClickListener) = apply {
            params.negativeText = text
            params.negativeListener = listener
        }

        fun setNegativeButton(@StringRes textRes: Int, listener: ButtonClickListener) =
            setNegativeButton(context.getString(textRes), listener)

        /**
         * The "more" action above the buttons.
         */
        fun setActionButton(@StringRes textRes: Int, listener: ButtonClickListener) = apply {
            params.moreText = context.getString(textRes)
            params.moreListener = listener
        }

        fun setOnCancelListener(callback: CancelCallback) = apply { params.cancelCallback = callback }

        fun setOnDismissListener(listener: DialogInterface.OnDismissListener) =
            apply { params.dismissListener = listener }

        /**
         * fullScreen sets the same flag, so a later setExpandedOnAppear(false) turns the start
         * expansion off again.
         */
        fun setExpandedOnAppear(expanded: Boolean) = apply { params.expandOnStart = expanded }

        /** The sheet opens expanded over the whole height, snapping by [strategy]. */
        fun fullScreen(strategy: ContentSnapStrategy) = apply {
            params.isFullscreen = true
            params.expandOnStart = true
            params.contentSnapStrategy = strategy
        }

        /** Whether the sheet shows a handle bar above its content (this sheet draws none). */
        var handleToolbar = true
            private set

        fun setHandleToolbar(show: Boolean) = apply { handleToolbar = show }

        fun setCloseButtonDrawable(drawable: Drawable?) = apply { params.closeIcon = drawable }

        /**
         * Each call makes a new sheet over the same Params object, so setters called on the
         * builder afterwards also change sheets already built.
         */
        fun build(): ModalBottomSheet = ModalBottomSheet().also { it.configure(params, themeId) }

        /**
         * Shows the sheet in the activity the builder's context belongs to.
         */
        @JvmOverloads
        fun show(tag: String? = null): ModalBottomSheet {
            val sheet = build()
            // Without a tag, every sheet is added under TAG.
            sheet.show(findActivity(context).supportFragmentManager, tag ?: TAG)
            return sheet
        }

        /**
         * The FragmentActivity branch comes first because an activity is itself a ContextWrapper.
         * The recursion then unwraps wrappers until it reaches an activity, and throws on any
         * context that is neither.
         */
        private fun findActivity(context: Context): FragmentActivity = when (context) {
            is FragmentActivity -> context
            is ContextWrapper -> findActivity(context.baseContext)
            else -> throw IllegalStateException("A modal sheet needs a FragmentActivity context")
        }
    }

    companion object {
        const val TAG = "ModalBottomSheet"

        /**
         * The sheet's maximum width in pixels; -1 lets it fill the screen width.
         */
        const val DEFAULT_MAX_WIDTH = -1
    }
}
