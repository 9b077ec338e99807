/*
 * Builds the view tree for a modal bottom sheet from a set of mutable configuration properties
 * that callers fill in before calling createView. createView inflates one shared layout and then
 * takes one of two paths. A custom view can replace the standard content, or each standard element
 * (icon, end icon, photo, title, subtitle, message, "more" button, additional view, list) is
 * either filled from its properties or hidden and removed. setupButtons and setupCustomBottom
 * finish the tree, explicit root paddings are applied last, and the result passes through
 * rootViewFactory and rootViewCallback. The view fields only exist after createView has run, and
 * setButtonText and the button fields depend on setupButtons having run. Params is a separate
 * holder with its own defaults.
 */
package com.vk.core.ui.bottomsheet.internal

import android.content.Context
import android.content.DialogInterface
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.widget.NestedScrollView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.vk.auth.verification.method_selection.impl.adapter.ActionClickListener
import com.vk.core.extensions.getCompatDrawable
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.isGone
import com.vk.core.extensions.setBottomMargin
import com.vk.core.extensions.setClickListener
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMarginEnd
import com.vk.core.extensions.setMarginStart
import com.vk.core.extensions.setOnClickAction
import com.vk.core.extensions.setPaddingTop
import com.vk.core.extensions.setTopMargin
import com.vk.core.extensions.show
import com.vk.core.ui.R
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.BottomSheetContainer
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.bottomsheet.ModalBottomSheetBase
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.ui.utils.CenterLayoutManager
import com.vk.core.ui.utils.ModalDimens
import com.vk.core.util.Screen
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.DialogFragment
import drawables.OutlineProvider
import drawables.RoundedDrawable
import listeners.ButtonClickListener
import listeners.CancelCallback
import listeners.DialogListener
import app.image.ImageControllerRequest
import androidx.core.view.updatePadding

/**
 * Configuration lives in public properties that createView reads once. The DialogFragment is used
 * only to construct adapterCallback, and the lateinit view fields are filled during createView.
 */
internal class ModalController(di: DialogFragment) {
    /**
     * Holds the inflated vk_modal_layout. removeCustomViews checks whether it is initialized
     * because it may be called before createView.
     */
    private lateinit var root: ViewGroup
    private lateinit var contentContainer: LinearLayout
    private lateinit var buttonsContainer: LinearLayout
    private lateinit var ivIcon: ImageView
    private lateinit var ivEndIcon: ImageView
    private lateinit var flPhotoContainer: FrameLayout
    private lateinit var placeholderPhoto: VKPlaceholderView
    private lateinit var ivPhoto: ImageView
    private lateinit var ivPhotoIndicator: ImageView
    private lateinit var tvTitle: TextView
    private lateinit var tvSubtitle: TextView
    private lateinit var tvMessage: TextView
    /**
     * Assigned only on the standard-layout path of createView, so it stays uninitialized when a
     * custom view is used.
     */
    lateinit var btnMore: TextView
    private lateinit var additionalContainer: FrameLayout
    private lateinit var customBottomContainer: FrameLayout
    private lateinit var rvList: RecyclerView
    /**
     * Assigned in setupButtons with tags -1 and -2. On the custom-view path that replaces the
     * whole root, setupButtons never runs and both stay uninitialized.
     */
    lateinit var btnPositive: TextView
    lateinit var btnNegative: TextView

    var moreConfig: ButtonClickListener? = null
    var listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
    val listDecorations = ArrayList<RecyclerView.ItemDecoration>()

    /**
     * Besides configuring the positive button, a non-null value decides where createView puts
     * customView. It also takes part in the checks that set the bottom margins of the "more"
     * button and of the title or message.
     */
    var positiveConfig: ButtonClickListener? = null
    var positiveBackground: Int? = null
    var positiveAltConfig: ButtonClickListener? = null
    var positiveDismissOnClick: Boolean = false

    var negativeConfig: ButtonClickListener? = null
    var negativeBackground: Int? = null
    var negativeAltConfig: ButtonClickListener? = null
    var negativeDismissOnClick: Boolean = false

    var dialogListener: DialogListener? = null

    var hasCustomHorizontalPadding: Boolean = false
    var hasCustomVerticalPadding: Boolean = false
    /**
     * -1 means unset. It is used only when hasCustomVerticalPadding is false and the custom view
     * replaces the whole root.
     */
    var customVerticalPadding: Int = -1
    var hasRootPadding: Boolean = false
    var hasHorizontalPadding: Boolean = false
    var hasVerticalPadding: Boolean = false
    var hasShadow: Boolean = false
    var hasBorder: Boolean = false
    var fullWidth: Boolean = true
    var wrapContent: Boolean = false
    var rootBackground: Drawable? = null
    /**
     * -1 means unset. It takes effect only with hasRootPadding and a non-null rootBackground;
     * otherwise root padding becomes 0.
     */
    var rootPadding: Int = -1
    var contentPaddingTop: Int = -1
    var rootPaddingTop: Int = -1
    var rootPaddingBottom: Int = -1
    var rootPaddingLeft: Int = -1
    var rootPaddingRight: Int = -1

    /**
     * Receives the finished root and returns the view that createView hands back. The default is
     * the identity, so root itself is returned.
     */
    var rootViewFactory: (View) -> View = { it }
    var rootViewCallback: (View) -> Unit = {}

    var customView: View? = null
    var hasCustomHeight: Boolean = false
    /**
     * Constant true, so both createView paths that reach setupButtons do call it.
     */
    private val showButtons: Boolean = true

    var anchorView: View? = null
    var additionalView: View? = null
    var customBottomView: View? = null

    var iconDrawable: Drawable? = null
    var endIconDrawable: Drawable? = null
    var endIconDescription: CharSequence? = null
    var photoSource: ImageControllerRequest? = null
    /**
     * When both this and photoSource are set, the local resource wins and the URL is not loaded.
     */
    var photoResId: Int? = null
    var isCirclePhoto: Boolean = false
    var photoIndicatorDrawable: Drawable? = null
    var hasFixedPhotoSize: Boolean = false
    var hasLargePhoto: Boolean = false
    var photoWidth: Int? = null
    var photoHeight: Int? = null

    var titleText: CharSequence? = null
    var titleColor: Int? = null
    var titleGravity: Int? = null

    var listItemAnimator: RecyclerView.ItemAnimator? = null
    var listFixedSize: Boolean = true
    var listHeight: Int? = null
    /**
     * A null value or -1 keeps a plain vertical LinearLayoutManager with no scrolling. Any other
     * value switches to CenterLayoutManager and smooth-scrolls to that position.
     */
    var listScrollPosition: Int? = null

    var titleAppearance: Int? = null
    var titleMaxLines: Int? = null
    var titleMargin: Int? = null
    var titleTopMargin: Int? = null
    var titleBottomMargin: Int? = null

    var subtitleText: CharSequence? = null
    var subtitleAppearance: Int? = null
    var subtitleGravity: Int? = null
    var subtitleTopMargin: Int? = null
    var subtitleBottomMargin: Int? = null

    var messageText: CharSequence? = null
    var messageMargin: Int? = null
    /**
     * Only values above 0 are applied, together with end ellipsizing; -1 and 0 leave the layout's
     * line limit.
     */
    var messageMaxLines: Int = -1
    /**
     * The default value is not applied, so the message keeps the gravity from the layout unless a
     * different gravity is set.
     */
    var messageGravity: Int = Gravity.CENTER_HORIZONTAL

    var moreText: CharSequence? = null
    var verticalButtons: Boolean = false

    var positiveText: CharSequence? = null
    var positiveAltText: CharSequence? = null
    var positiveIcon: Drawable? = null
    var negativeIcon: Drawable? = null
    var negativeText: CharSequence? = null
    var negativeAltText: CharSequence? = null

    var onEndIconClick: ((View) -> Unit)? = null
    var onPhotoClickAction: (() -> Unit)? = null
    var hasPhotoClearance: Boolean = false
    var buttonsTopMargin: Int? = null
    var onListScroll: ((RecyclerViewState) -> Unit)? = null

    /**
     * The single click listener that createView and setupButtons attach to the "more", positive
     * and negative buttons.
     */
    val adapterCallback = ActionClickListener(this, 1, di)

    /**
     * Must be called after the configuration properties are set, because each is read only here.
     * Calling it again inflates a fresh root and reassigns the view fields.
     */
    fun createView(context: Context): View {
        // Inflated without a parent, so root has no layout params from a parent yet. Each
        // findViewById result is force-unwrapped and throws if the layout lacks the id.
        root = LayoutInflater.from(context).inflate(R.layout.vk_modal_layout, null, false) as ViewGroup
        contentContainer = root.findViewById<LinearLayout>(R.id.vk_modal_content_container)!!
        buttonsContainer = root.findViewById<LinearLayout>(R.id.vk_layout_buttons)!!

        if (contentPaddingTop != -1) {
            contentContainer.setPaddingTop(contentPaddingTop)
        }

        // In root-padding mode, padding is used only when a background exists. For example,
        // rootPadding 20 with a background gives 20 px on every side, while no background or
        // rootPadding -1 gives 0.
        if (hasRootPadding) {
            root.background = rootBackground
            val rootPadding = if (rootBackground == null || this.rootPadding == -1) 0 else this.rootPadding
            root.setPadding(rootPadding, rootPadding, rootPadding, rootPadding)

            // Both views are set to fill their parent. Root gets LinearLayout params and the
            // content container FrameLayout params.
            root.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
            contentContainer.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        } else {
            // The border card is a RoundedDrawable whose layer RoundedDrawable.LAYER_ID is swapped
            // for the card background layer. Layer index 1 is then inset by BORDER_INSET on all
            // four sides.
            if (hasBorder) {
                val borderColor = context.getThemeAttrData(R.attr.vk_modal_card_border)
                val background = RoundedDrawable(context, ModalDimens.STROKE_WIDTH, borderColor, ModalDimens.CORNER_RADIUS)
                val layer = background.context.getCompatDrawable(R.drawable.vk_modal_card_background_layer)
                background.setDrawableByLayerId(RoundedDrawable.LAYER_ID, layer)
                background.setBorderColor(context.getThemeAttrData(R.attr.vk_modal_card_background))
                val inset = ModalDimens.BORDER_INSET
                background.setLayerInset(1, inset, inset, inset, inset)
                root.background = background
            } else {
                // Without a border, any padding from the layout is cleared. Later steps add
                // padding back as needed.
                root.setPadding(0, 0, 0, 0)
            }

            // The content container moves into a NestedScrollView that takes its old parent slot
            // at index 0, so it stays first among its siblings. Overscroll glow is turned off.
            // Nothing happens if the container's parent is not a ViewGroup.
            if (wrapContent) {
                val parent = contentContainer.parent
                (parent as? ViewGroup)?.let {
                    it.removeView(contentContainer)
                    val scroll = NestedScrollView(context)
                    scroll.overScrollMode = View.OVER_SCROLL_NEVER
                    scroll.addView(contentContainer)
                    it.addView(scroll, 0)
                }
            }
        }

        // With a positive listener and no root padding, the custom view replaces only the content
        // children, so the buttons and custom bottom still get set up. Otherwise it replaces every
        // child of root, which removes the buttons area as well.
        if (customView != null) {
            if (!hasRootPadding && positiveConfig != null) {
                contentContainer.removeAllViews()
                contentContainer.addView(customView)
                if (showButtons) setupButtons()
                setupCustomBottom()
            } else {
                root.removeAllViews()
                root.addView(customView)
                // hasCustomVerticalPadding takes precedence; customVerticalPadding is applied only
                // when that flag is false and the value is not -1.
                if (hasCustomHorizontalPadding) root.updatePadding(left = SPACE_SMALL, right = SPACE_SMALL)
                if (hasCustomVerticalPadding) root.updatePadding(top = SPACE_SMALL, bottom = SPACE_SMALL)
                else if (customVerticalPadding != -1) root.updatePadding(top = customVerticalPadding, bottom = customVerticalPadding)
            }

            // The safe calls mean nothing changes if the custom view has no layout params.
            if (hasCustomHeight) {
                customView?.layoutParams?.height = MATCH_PARENT
            }
        } else {
            // Standard layout path: each optional element below is either filled or hidden and
            // removed from the content container.
            if (hasHorizontalPadding) root.updatePadding(left = SPACE_SMALL, right = SPACE_SMALL)
            if (hasVerticalPadding) root.updatePadding(top = SPACE_SMALL, bottom = SPACE_SMALL)

            ivIcon = findView(R.id.vk_modal_icon)
            ivEndIcon = findView(R.id.vk_modal_icon_end)
            flPhotoContainer = findView(R.id.vk_modal_photo_container)
            ivPhoto = findView(R.id.vk_modal_photo)
            placeholderPhoto = findView(R.id.vk_modal_placeholder)
            ivPhotoIndicator = findView(R.id.vk_modal_photo_indicator)
            tvTitle = findView(R.id.vk_modal_title)
            tvSubtitle = findView(R.id.vk_modal_subtitle)
            tvMessage = findView(R.id.vk_modal_message)
            btnMore = findView(R.id.vk_modal_more)
            additionalContainer = findView(R.id.vk_modal_additional_container)
            rvList = findView(R.id.vk_modal_list)
            // The scroll listener receives this controller.
            rvList.addOnScrollListener(ListScrollStateListener(this))

            val icon = iconDrawable
            if (icon != null) {
                ivIcon.setImageDrawable(icon)
            } else {
                // The view is marked GONE before it is removed, so later isGone checks on the
                // field still see it as hidden.
                ivIcon.visibility = View.GONE
                contentContainer.removeView(ivIcon)
            }

            val endIcon = endIconDrawable
            if (endIcon != null) {
                ivEndIcon.setImageDrawable(endIcon)
                // onEndIconClick may be null and is passed as is.
                ivEndIcon.setOnClickAction(onEndIconClick)
                endIconDescription?.let { desc -> ivEndIcon.contentDescription = desc }
            } else {
                ivEndIcon.visibility = View.GONE
                ivEndIcon.setOnClickListener(null)
                contentContainer.removeView(ivEndIcon)
            }

            val resId = photoResId
            val source = photoSource
            // The photo block is dropped only when neither a resource nor a request is given.
            if (source == null && resId == null) {
                flPhotoContainer.visibility = View.GONE
                contentContainer.removeView(flPhotoContainer)
            } else {
                // The radius is 50 for a circle and 14 otherwise. For a resource it is converted
                // with Screen.dp into the outline radius; for a request it is passed unconverted
                // in ImageParams.
                val radius = if (isCirclePhoto) 50f else 14f
                val photoView: View
                if (resId != null) {
                    // The placeholder is hidden only when it reports itself replaceable; the
                    // resource image is shown in ivPhoto.
                    if (placeholderPhoto.replaceable) placeholderPhoto.setGone()
                    ivPhoto.setImageResource(resId)
                    ivPhoto.outlineProvider = OutlineProvider(Screen.dp(radius).toFloat())
                    if (isCirclePhoto) ivPhoto.scaleType = ImageView.ScaleType.CENTER_CROP
                    photoView = ivPhoto
                } else {
                    ivPhoto.setGone()
                    // resId is null on this branch, so the earlier check guarantees source is
                    // non-null.
                    val controller = source!!.controller
                    photoView = controller.getView()
                    // The URL is loaded only if the placeholder was actually replaced by the
                    // controller's view.
                    if (placeholderPhoto.replaceWith(photoView)) {
                        controller.loadUrl(
                            source.url,
                            VKImageController.ImageParams(
                                radius,
                                scaleType = VKImageController.ScaleType.CENTER_CROP
                            )
                        )
                    }
                }

                photoView.clipToOutline = true
                photoView.contentDescription = context.getString(R.string.vk_photo)
                // Exact width and height take precedence when both are set. For example, 100 and
                // 60 give 100x60 px; otherwise hasLargePhoto gives an 80 dp square and
                // hasFixedPhotoSize alone a 72 dp square.
                val hasExactSize = photoWidth != null && photoHeight != null
                if (hasFixedPhotoSize || hasLargePhoto || hasExactSize) {
                    val params = photoView.layoutParams
                    if (hasExactSize) {
                        params.width = photoWidth ?: 0
                        params.height = photoHeight ?: 0
                    } else {
                        val size = if (hasLargePhoto) PHOTO_SIZE_LARGE else PHOTO_SIZE_SMALL
                        params.width = size
                        params.height = size
                    }
                    photoView.layoutParams = params
                }
                onPhotoClickAction?.let { action -> photoView.setOnClickAction { action.invoke() } }

                val indicator = photoIndicatorDrawable
                if (indicator != null) {
                    ivPhotoIndicator.setImageDrawable(indicator)
                } else {
                    ivPhotoIndicator.setGone()
                }
                // This runs whether or not an indicator drawable was set.
                if (hasPhotoClearance) ivPhotoIndicator.background = null

                // Gives the title room below the photo. Explicit title margins applied later can
                // override it.
                tvTitle.setTopMargin(SPACE_LARGE)
            }

            // When neither an icon nor a photo is shown, root gets a 12 dp top padding. This
            // relies on both views having been set GONE above.
            if (ivIcon.isGone() && flPhotoContainer.isGone()) root.updatePadding(top = SPACE_MEDIUM)

            if (!titleText.isNullOrBlank()) {
                // The appearance is applied before titleColor, so an explicit color overrides the
                // appearance's color.
                titleAppearance?.let { appearance -> tvTitle.setTextAppearance(appearance) }
                titleGravity?.let { grav -> tvTitle.gravity = grav }
                titleMaxLines?.let { max -> tvTitle.maxLines = max }
                tvTitle.text = titleText
                titleColor?.let { color -> tvTitle.setTextColor(color) }
                // When a list follows, the title gets 16 dp above and below. The root top padding
                // may also be raised to 16 dp under the condition on the next line.
                if (listAdapter != null) {
                    if (iconDrawable == null || photoSource == null || titleText == null || messageText == null) {
                        root.updatePadding(top = SPACE_LARGE)
                    }
                    tvTitle.setTopMargin(SPACE_LARGE)
                    tvTitle.setBottomMargin(SPACE_LARGE)
                }
                // titleMargin sets the start and end margins together. The explicit top and bottom
                // margins that follow override any margin set above.
                titleMargin?.let { margin -> tvTitle.setMarginStart(margin); tvTitle.setMarginEnd(margin) }
                titleTopMargin?.let { margin -> tvTitle.setTopMargin(margin) }
                titleBottomMargin?.let { margin -> tvTitle.setBottomMargin(margin) }
            } else {
                tvTitle.visibility = View.GONE
                contentContainer.removeView(tvTitle)
            }

            if (!subtitleText.isNullOrBlank()) {
                tvSubtitle.text = subtitleText
                subtitleAppearance?.let { appearance -> tvSubtitle.setTextAppearance(appearance) }
                subtitleGravity?.let { grav -> tvSubtitle.gravity = grav }
                subtitleTopMargin?.let { margin -> tvSubtitle.setTopMargin(margin) }
                subtitleBottomMargin?.let { margin -> tvSubtitle.setBottomMargin(margin) }
            } else {
                tvSubtitle.visibility = View.GONE
                contentContainer.removeView(tvSubtitle)
            }

            if (!messageText.isNullOrBlank()) {
                tvMessage.text = messageText
                if (messageMaxLines > 0) {
                    tvMessage.maxLines = messageMaxLines
                    tvMessage.ellipsize = TextUtils.TruncateAt.END
                }
                if (messageGravity != Gravity.CENTER_HORIZONTAL) tvMessage.gravity = messageGravity

                messageMargin?.let { margin -> tvMessage.setMarginStart(margin); tvMessage.setMarginEnd(margin) }
            } else {
                tvMessage.visibility = View.GONE
                contentContainer.removeView(tvMessage)
            }

            // With a "more" button, the buttons row gets buttonsTopMargin, or 24 dp by default.
            if (!moreText.isNullOrBlank()) {
                btnMore.text = moreText
                btnMore.setClickListener(adapterCallback)
                buttonsContainer.setTopMargin(buttonsTopMargin ?: SPACE_XLARGE)

                // When neither button has both text and listener and there is no list, the "more"
                // button is the last item, so it gets an 8 dp bottom margin.
                if ((positiveText == null || positiveConfig == null) &&
                    (negativeText == null || negativeConfig == null) &&
                    listAdapter == null
                ) {
                    btnMore.setBottomMargin(SPACE_SMALL)
                }
            } else {
                btnMore.visibility = View.GONE
                contentContainer.removeView(btnMore)
            }

            val additional = additionalView
            if (additional != null) {
                additionalContainer.addView(additional)
                additionalContainer.setTopMargin(SPACE_XLARGE)
                // This runs after the "more" block, so with an additional view the buttons'
                // default top margin becomes 16 dp instead of 24 dp.
                buttonsContainer.setTopMargin(buttonsTopMargin ?: SPACE_LARGE)
            } else {
                additionalContainer.setGone()
                contentContainer.removeView(additionalContainer)
            }

            val adapter = listAdapter
            if (adapter != null) {
                // listHeight replaces only the list height; the width is written back unchanged.
                // Params are reassigned only when a value differs.
                listHeight?.let { newHeight ->
                    val width = rvList.layoutParams.width
                    val params = rvList.layoutParams
                    if (params != null && (width != params.width || newHeight != params.height)) {
                        params.width = width
                        params.height = newHeight
                        rvList.layoutParams = params
                    }
                }
                rvList.setHasFixedSize(listFixedSize)
                // The choice of layout manager follows the listScrollPosition rule: null or -1
                // gives a plain vertical list, anything else a centering manager.
                rvList.layoutManager = when (listScrollPosition) {
                    null, -1 -> LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                    else -> CenterLayoutManager(context)
                }
                rvList.itemAnimator = listItemAnimator
                rvList.layoutAnimation = null
                // Index -1 appends each decoration after any already present, in list order.
                listDecorations.forEach { d -> rvList.addItemDecoration(d, -1) }
                rvList.adapter = adapter
                rvList.overScrollMode = View.OVER_SCROLL_NEVER

                // The existing top padding is kept unless the list is the only visible content, in
                // which case it becomes 8 dp. Bottom padding is always 16 dp on this branch.
                if (!hasRootPadding) {
                    // Keep the current top padding unless the list is the only visible content
                    val allGone = ivIcon.isGone() && flPhotoContainer.isGone() && tvTitle.isGone() &&
                        tvMessage.isGone() && btnMore.isGone() && additionalContainer.isGone()
                    val top = if (allGone) SPACE_SMALL else root.paddingTop
                    root.updatePadding(top = top, bottom = SPACE_LARGE)
                } else {
                    // In root-padding mode a list clears every root padding, including the padding
                    // set earlier from rootPadding.
                    root.setPadding(0, 0, 0, 0)
                }

                // The scroll happens right after the adapter is set. Position -1 means no scroll.
                listScrollPosition?.let { position ->
                    if (position != -1) rvList.smoothScrollToPosition(position)
                }
            } else {
                rvList.visibility = View.GONE
                contentContainer.removeView(rvList)
            }

            // With no list and no complete button or "more" pair, the last text block gets a 16 dp
            // bottom margin. That is the title when there is no message, otherwise the message.
            if (listAdapter == null &&
                (positiveText == null || positiveConfig == null) &&
                (negativeText == null || negativeConfig == null) &&
                (moreText == null || moreConfig == null)
            ) {
                if (!titleText.isNullOrBlank() && messageText.isNullOrBlank()) tvTitle.setBottomMargin(SPACE_LARGE)
                else if (!messageText.isNullOrBlank()) tvMessage.setBottomMargin(SPACE_LARGE)
            }

            if (showButtons) setupButtons()
            setupCustomBottom()
        }

        // Each explicit side padding is applied last, so it overrides every padding set above. -1
        // leaves that side as it is.
        if (rootPaddingTop != -1) root.updatePadding(top = rootPaddingTop)
        if (rootPaddingBottom != -1) root.updatePadding(bottom = rootPaddingBottom)
        if (rootPaddingLeft != -1) root.updatePadding(left = rootPaddingLeft)
        if (rootPaddingRight != -1) root.updatePadding(right = rootPaddingRight)

        // The callback receives the factory's result, not necessarily root itself.
        val resultView = rootViewFactory(root)
        rootViewCallback(resultView)
        contentContainer.clipToOutline = true
        return resultView
    }

    /**
     * Does nothing when there is no anchor view or when its parent is not a ViewGroup.
     */
    fun detachAnchor() {
        val viewParent = anchorView?.parent as? ViewGroup ?: return
        viewParent.removeView(anchorView)
    }

    /**
     * The custom view may sit in either root or the content container, depending on the createView
     * path, so it is removed from both. The guard skips this if createView has not run.
     */
    fun removeCustomViews() {
        if (::root.isInitialized && ::contentContainer.isInitialized) {
            root.removeView(customView)
            contentContainer.removeView(customView)
        }
    }

    /**
     * Searches only within root, which must be initialized. It throws if no view has the id.
     */
    fun <T : View> findView(id: Int): T = root.findViewById<T>(id)!!

    /**
     * The tags -1 and -2 mark each button as showing its main text; setButtonText later changes
     * them.
     */
    fun setupButtons() {
        btnPositive = findView<TextView>(R.id.vk_modal_button_positive).apply { tag = -1 }
        btnNegative = findView<TextView>(R.id.vk_modal_button_negative).apply { tag = -2 }

        // Bit 1: positive button shown, bit 2: negative button shown
        var hasButtons = 0
        // In vertical mode the row is rebuilt top to bottom as positive, separator, negative. Both
        // buttons share one params object with full width.
        if (verticalButtons) {
            val separator = findView<View>(R.id.vk_modal_separator)
            buttonsContainer.removeAllViews()
            buttonsContainer.orientation = LinearLayout.VERTICAL

            val buttonParams = btnPositive.layoutParams
            buttonParams.width = MATCH_PARENT
            val separatorParams = separator.layoutParams
            // The separator's former width becomes its height and its width is set to 0.
            separatorParams.height = separator.layoutParams.width
            separatorParams.width = 0

            buttonsContainer.addView(btnPositive, buttonParams)
            buttonsContainer.addView(separator, separatorParams)
            buttonsContainer.addView(btnNegative, buttonParams)
        }

        if (!positiveText.isNullOrBlank()) {
            btnPositive.text = positiveText
            btnPositive.setCompoundDrawablesRelativeWithIntrinsicBounds(positiveIcon, null, null, null)
            btnPositive.setClickListener(adapterCallback)
            if (positiveBackground != null) {
                // positiveBackground is a drawable resource id resolved in the button's context.
                btnPositive.background = AppCompatResources.getDrawable(btnPositive.context, positiveBackground!!)
            }
            hasButtons = 1
        } else {
            btnPositive.visibility = View.GONE
        }

        if (!negativeText.isNullOrBlank()) {
            btnNegative.text = negativeText
            btnNegative.setCompoundDrawablesRelativeWithIntrinsicBounds(negativeIcon, null, null, null)
            btnNegative.setClickListener(adapterCallback)
            hasButtons = hasButtons or 2
            if (negativeBackground != null) {
                btnNegative.background = AppCompatResources.getDrawable(btnNegative.context, negativeBackground!!)
            }
        } else {
            btnNegative.visibility = View.GONE
        }

        // With exactly one button (mask 1 or 2) the separator is removed. With none the whole row
        // is hidden and removed from root, and with both (mask 3) everything stays.
        when (hasButtons) {
            1, 2 -> {
                val separator = findView<View>(R.id.vk_modal_separator)
                separator.visibility = View.GONE
                buttonsContainer.removeView(separator)
            }
            0 -> {
                buttonsContainer.visibility = View.GONE
                root.removeView(buttonsContainer)
            }
        }
    }

    /**
     * Called on both paths that keep the standard layout. The container is looked up again each
     * time.
     */
    fun setupCustomBottom() {
        customBottomContainer = findView(R.id.vk_modal_custom_bottom_container)
        val bottomView = customBottomView
        if (bottomView != null) {
            customBottomContainer.addView(bottomView)
            customBottomContainer.show()
        } else {
            // Hidden and removed from root when there is no bottom view, so it takes no space.
            customBottomContainer.setGone()
            root.removeView(customBottomContainer)
        }
    }

    // -1 / -2 restore the main texts, -4 / -5 switch to the alternate texts
    fun setButtonText(index: Int) {
        // Any other index returns without changes. Requires setupButtons to have run; for example,
        // -4 tags btnPositive -4 and shows positiveAltText, which may be null.
        val (button, text) = when (index) {
            -1 -> btnPositive to positiveText
            -2 -> btnNegative to negativeText
            -4 -> btnPositive to positiveAltText
            -5 -> btnNegative to negativeAltText
            else -> return
        }
        // The tag records which text the button currently shows.
        button.tag = index
        button.text = text
    }

    /**
     * A plain holder of sheet options with their defaults. Several defaults differ from the
     * matching controller fields: hasShadow is true here but false in the controller, and
     * isFullWidth is false here while fullWidth is true.
     */
    class Params {
        var photoCornerRadius: Float = 14f
        var hasCustomHorizontalPadding: Boolean = false
        var hasCustomVerticalPadding: Boolean = false
        var hasRootPadding: Boolean = false
        var hasHorizontalPadding: Boolean = false
        var isCancelable: Boolean = true
        var hasVerticalPadding: Boolean = false
        var hasBorder: Boolean = false
        var anchorView: View? = null
        var wrapContent: Boolean = false
        var customBottomView: View? = null
        var navigationBarColor: Int? = null
        var hasCustomHeight: Boolean = false
        var isFullscreen: Boolean = false
        var isDraggable: Boolean = true
        var statusBarColor: Int? = null
        var customVerticalPadding: Int = -1
        var rootPadding: Int = -1
        var contentPaddingTop: Int = -1
        var rootPaddingTop: Int = -1
        var rootPaddingBottom: Int = -1
        var rootPaddingLeft: Int = -1
        var rootPaddingRight: Int = -1
        /**
         * As with the other Int options in this class that default to -1, -1 means unset.
         */
        var peekHeight: Int = -1
        var contentOffset: Int = -1
        var expandOnStart: Boolean = false
        var skipCollapsed: Boolean = false
        var isAlertStyle: Boolean? = null
        var customView: View? = null
        var additionalView: View? = null
        var iconTint: Int? = null
        var icon: Drawable? = null
        var photo: ImageControllerRequest? = null
        var photoResId: Int? = null
        var isCirclePhoto: Boolean = false
        var photoIndicator: Drawable? = null
        var hasFixedPhotoSize: Boolean = false
        var hasLargePhoto: Boolean = false
        var hasPhotoClearance: Boolean = false
        var photoWidth: Int? = null
        var photoHeight: Int? = null
        var title: CharSequence? = null
        var titleColor: Int? = null
        var titleGravity: Int? = null
        var titleAppearance: Int? = null
        var titleTextSize: Float? = null
        var titleMaxLines: Int? = null
        var titleInsets: Rect? = null
        var titleMargin: Int? = null
        var titleTopMargin: Int? = null
        var titleBottomMargin: Int? = null
        var hasHeaderDivider: Boolean = false
        var subtitle: CharSequence? = null
        var subtitleAppearance: Int? = null
        var subtitleGravity: Int? = null
        var subtitleTopMargin: Int? = null
        var subtitleBottomMargin: Int? = null
        var message: CharSequence? = null
        var onMessageClick: ((View) -> Unit)? = null
        var endIconDescription: CharSequence? = null
        var messageMargin: Int? = null
        var messageMaxLines: Int = -1
        /**
         * 1 is the value of Gravity.CENTER_HORIZONTAL, the same default as the controller's
         * messageGravity.
         */
        var messageGravity: Int = 1
        var linkifyMessage: Boolean = false
        var listFixedSize: Boolean = true
        var verticalButtons: Boolean = false
        /**
         * Creates the sheet behavior for a given ContentSnapStrategy when set.
         */
        var behaviorFactory: ((ContentSnapStrategy) -> BottomSheetBehavior<ViewGroup>)? = null
        var dismissOnOutsideClick: Boolean = true
        var listHeight: Int? = null
        var contentMaxHeight: Int = -1
        var contentMinHeight: Int = -1
        var rootBackground: Drawable? = null
        var backgroundInset: Int = -1
        var softInputMode: Int = 0
        var dimAmount: Float = -1f
        var windowFlags: Int = 0
        var maxWidth: Int = ModalBottomSheet.DEFAULT_MAX_WIDTH
        var onPhotoClick: (() -> Unit)? = null
        var listAdapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>? = null
        val listDecorations = ArrayList<RecyclerView.ItemDecoration>()
        var positiveDismissOnClick: Boolean = false
        var positiveText: CharSequence? = null
        var positiveListener: ButtonClickListener? = null
        var positiveAltText: CharSequence? = null
        var positiveIcon: Drawable? = null
        var positiveAltListener: ButtonClickListener? = null
        var positiveBackground: Int? = null
        var negativeText: CharSequence? = null
        var negativeListener: ButtonClickListener? = null
        var negativeDismissOnClick: Boolean = false
        var negativeAltText: CharSequence? = null
        var negativeIcon: Drawable? = null
        var negativeAltListener: ButtonClickListener? = null
        var negativeBackground: Int? = null
        var moreText: CharSequence? = null
        var moreListener: ButtonClickListener? = null
        var moreDismissOnClick: Boolean = false
        var cancelCallback: CancelCallback? = null
        var keyListener: DialogInterface.OnKeyListener? = null
        var dialogListener: DialogListener? = null
        var onViewCreated: ((View) -> Unit)? = null
        var onEndIconClick: ((View) -> Unit)? = null
        var onTouch: ((View, MotionEvent) -> Boolean)? = null
        var dismissListener: DialogInterface.OnDismissListener? = null
        var onContainerReady: ((BottomSheetContainer) -> Unit)? = null
        var contentSnapStrategy: ContentSnapStrategy? = null
        var insetsListener: OnApplyWindowInsetsListener? = null
        var bottomSheetCallback: BottomSheetBehavior.BottomSheetCallback? = null
        var visibilityListener: ModalBottomSheetBase.VisibilityListener? = null
        var closeIcon: Drawable? = null
        var headerTitle: CharSequence? = null
        var onListScroll: (RecyclerViewState) -> Unit = {}
        var rootViewCallback: (View) -> Unit = {}
        var rootViewFactory: (View) -> View = { it }
        var dismissOnBack: Boolean = true
        var animateShow: Boolean = true
        var animateDismiss: Boolean = true
        var isScrollable: Boolean = false
        var isEdgeToEdge: Boolean = false
        var contentWidth: Int = -1
        var contentHeight: Int = -1
        var hasShadow: Boolean = true
        var listItemAnimator: RecyclerView.ItemAnimator? = null
        var isKeyboardAware: Boolean = true
        var listScrollPosition: Int? = null
        var buttonsTopMargin: Int? = null
        var isFlat: Boolean = false
        var isFullWidth: Boolean = false
        var endIcon: Drawable? = null
        var onDismiss: (() -> Unit)? = null
        var onBackPressed: (() -> Boolean)? = null
        var isSwipeEnabled: Boolean = false
        var isTransparent: Boolean = false
        var isNested: Boolean = false
    }

    /**
     * Spacing and photo sizes in pixels, computed once from dp through Screen.dp when the class
     * initializes.
     */
    companion object {
        private val SPACE_SMALL = Screen.dp(8)
        private val SPACE_MEDIUM = Screen.dp(12)
        private val SPACE_LARGE = Screen.dp(16)
        private val SPACE_XLARGE = Screen.dp(24)
        private val PHOTO_SIZE_LARGE = Screen.dp(80)
        private val PHOTO_SIZE_SMALL = Screen.dp(72)
    }
}
