/*
 * Bottom sheet that asks the user to confirm a community subscription or payment and reports the
 * outcome through three callbacks. Callers must set the callbacks, subscriptionInfo and webApp
 * before the dialog is created, because onCreateDialog reads them to fill in the header, the price
 * texts and the icon. It also builds a legal text whose trailing link opens payment settings.
 * updateLayout then arranges the content and buttons for the current orientation, and it runs
 * again on each configuration change to rebuild the button row. The confirmed flag, set by the
 * confirm button and the link, stops the cancel paths from also calling onDismiss.
 */
package com.vk.superapp.browser.internal.ui.sheet

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import bridges.SuperappBridges
import com.vk.core.extensions.getQuantityString
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setOnClickAction
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.dto.app.WebSerializedOrderItem
import com.vk.superapp.browser.R
import image.DefaultImageController
import pricing.PriceFormatter
import dialogs.TaggedDialogHost
import app.ui.theme.resolveThemeColor
import superapp.util.AppUtils

internal class VkRedesignSubscriptionSheetDialog : ModalBottomSheet() {

    /**
     * All three callbacks are lateinit and are called from click and cancel handlers. Each must be
     * assigned before the user can interact, or reading it throws.
     */
    lateinit var onConfirm: () -> Unit
    lateinit var onDismiss: () -> Unit
    lateinit var onPaymentSettings: () -> Unit

    /**
     * Read in onCreateDialog and updateLayout. A positive count marks a paid subscription, which
     * changes the texts, the landscape width and the button layout.
     */
    lateinit var subscriptionInfo: WebSerializedOrderItem
    lateinit var webApp: WebApiApplication

    /**
     * These views are bound in onCreateDialog, and updateLayout needs them, so it must not run
     * before that.
     */
    private lateinit var fullContentContainer: LinearLayout
    private lateinit var textContentContainer: NestedScrollView
    private lateinit var buttonContainer: FrameLayout
    private lateinit var separator: View
    private lateinit var scrimView: View

    /**
     * Set by the confirm button or the payment settings link. The dismiss button and onCancel skip
     * onDismiss while it is true, then clear it.
     */
    private var confirmed = false

    init {
        maxBottomSheetWidth = com.vk.core.util.Screen.dp(580)
    }

    private fun updateLayout(orientation: Int) {
        // Reset to the default on every call, so a switch back from landscape drops the 700dp
        // width.
        maxBottomSheetWidth = com.vk.core.util.Screen.dp(580)

        val layoutId: Int

        // Any orientation other than portrait, including undefined, gets the side-by-side layout.
        if (orientation != Configuration.ORIENTATION_PORTRAIT) {
            if (isPaidSubscription()) {
                maxBottomSheetWidth = com.vk.core.util.Screen.dp(700)
            }

            fullContentContainer.orientation = LinearLayout.HORIZONTAL
            // The text column is fixed at 300dp wide beside the buttons.
            textContentContainer.layoutParams = LinearLayout.LayoutParams(
                com.vk.core.util.Screen.dp(300),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textContentContainer.setBackgroundResource(R.drawable.ui_retro_page_color_rounded_bg)
            separator.visibility = View.GONE

            // Showing the scrim needs measured sizes, so it is decided after the next layout pass.
            // The listener removes itself so it runs only once per call.
            textContentContainer.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        val child: View = textContentContainer.getChildAt(textContentContainer.childCount - 1)
                        // Compares the last child's height minus 16dp with the scroll view's
                        // height. For example, at density 3 a 400px child gives 400 − 48 = 352, so
                        // the scrim shows when the container is shorter than 352px.
                        val diff = child.measuredHeight - com.vk.core.util.Screen.dp(16)
                        scrimView.isVisible = diff > textContentContainer.measuredHeight
                        textContentContainer.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })

            layoutId = R.layout.vk_dialog_subscription_button_horizontal
        } else {
            // Portrait stacks the text above the buttons at full width, clears the rounded
            // background and the scrim, and shows the separator.
            fullContentContainer.orientation = LinearLayout.VERTICAL
            textContentContainer.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textContentContainer.background = null
            scrimView.isVisible = false
            separator.isVisible = true

            layoutId = if (isPaidSubscription()) {
                R.layout.vk_dialog_subscription_button_paid
            } else {
                R.layout.vk_dialog_subscription_button_common
            }
        }

        // Buttons shrink only for paid subscriptions in landscape on narrow screens. For example,
        // at density 2 the threshold is 1160px, so a 1100px wide display shrinks them.
        val needToResizeButtons = orientation != Configuration.ORIENTATION_PORTRAIT
                && isPaidSubscription()
                && resources.displayMetrics.widthPixels < com.vk.core.util.Screen.dp(580)

        val inflater = LayoutInflater.from(context)
        // Old buttons are removed because this method runs on every configuration change; without
        // this, rows would stack up.
        buttonContainer.removeAllViews()
        val buttonView = inflater.inflate(layoutId, null)
        buttonContainer.addView(buttonView)

        if (needToResizeButtons) {
            val horizontalPadding = com.vk.core.util.Screen.dp(4)
            // Padding is rewritten only when either side differs from 4dp.
            if (horizontalPadding != buttonView.paddingStart || horizontalPadding != buttonView.paddingEnd) {
                buttonView.setPaddingRelative(
                    horizontalPadding,
                    buttonView.paddingTop,
                    horizontalPadding,
                    buttonView.paddingBottom
                )
            }
        }

        // Each button layout must contain views with the ids confirm and dismiss, or the !!
        // throws.
        with(buttonContainer.findViewById<TextView>(R.id.confirm)!!) {
            if (needToResizeButtons) {
                textSize = 13f
                letterSpacing = .02f
            }
            text = when {
                isPaidSubscription() -> getString(R.string.vk_small_subscription_button_title_paid)
                else -> getString(R.string.vk_small_subscription_button_title)
            }
            setOnClickAction {
                // The flag is set before dismissing, so a later cancel path does not also report
                // onDismiss.
                confirmed = true
                onConfirm()
                dismiss()
            }
        }

        with(buttonContainer.findViewById<TextView>(R.id.dismiss)!!) {
            if (needToResizeButtons) {
                textSize = 13f
                letterSpacing = .02f
            }
            text = getString(R.string.vk_cancel)
            setTextColor(resolveThemeColor(requireContext(), R.attr.vk_ui_text_secondary))
            setOnClickAction {
                // Reports onDismiss unless the user already confirmed, then clears the flag for
                // the next round.
                if (!confirmed) onDismiss()
                confirmed = false
                dismiss()
            }
        }
    }

    private fun isPaidSubscription(): Boolean {
        // Zero or negative counts use the free texts and layouts.
        return subscriptionInfo.count > 0
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Same rule as the dismiss button: onDismiss is skipped after a confirm or a payment
        // settings click.
        if (!confirmed) onDismiss()
        confirmed = false
        dismiss()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rebuilds the buttons and arrangement with the views bound in onCreateDialog.
        updateLayout(newConfig.orientation)
    }

    /**
     * Builds the content from subscriptionInfo and webApp, lays it out for the current
     * orientation, and hands it to the sheet before the base class creates the dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Falls back to "VkSdkDialogFragment" as the screen name when this dialog is not a
        // TaggedDialogHost.
        AppUtils.addLifecycleOwner(
            this,
            (this as? TaggedDialogHost)?.getFragmentTag() ?: "VkSdkDialogFragment",
            null
        )

        val mainContainer = LayoutInflater.from(context)
            .inflate(R.layout.vk_dialog_secondary_subscription, null, false)

        val placeholderView = mainContainer
            .findViewById<VKPlaceholderView>(R.id.vk_subscription_icon_placeholder)!!
        val header = mainContainer.findViewById<TextView>(R.id.vk_subscription_title)!!
        val text = mainContainer.findViewById<TextView>(R.id.vk_subscription_text)!!
        val sum = mainContainer.findViewById<TextView>(R.id.vk_subscription_sum)!!
        val actualInfo = mainContainer.findViewById<TextView>(R.id.vk_subscription_actual_info)!!
        val details = mainContainer.findViewById<TextView>(R.id.vk_subscription_small_details)!!

        fullContentContainer = mainContainer.findViewById(R.id.full_content_container)!!
        textContentContainer = mainContainer.findViewById(R.id.text_content_container)!!
        buttonContainer = mainContainer.findViewById(R.id.button_container)!!
        separator = mainContainer.findViewById(R.id.vk_dialog_subscription_separator)!!
        scrimView = mainContainer.findViewById(R.id.vk_subscription_extra_scrim)!!

        SuperappBridges.getImageBridge()
        // Its view replaces the placeholder only when an icon URL is found.
        val controller = DefaultImageController(requireContext())

        // A named item is used as the header as is. Otherwise the header uses subscription or
        // payment wording with the app title.
        header.text = subscriptionInfo.name.ifEmpty { null } ?: when {
            webApp.isSubscription() -> getString(R.string.vk_community_subscription_dialog_header_subscription_add, webApp.title)
            else -> getString(R.string.vk_community_subscription_dialog_header_payment_add, webApp.title)
        }

        with(subscriptionInfo.description) {
            // Hidden when the description is null or blank. The text is still assigned afterwards.
            text.isVisible = !isNullOrBlank()
        }
        text.text = subscriptionInfo.description

        // sortOrder selects the duration plural and price selects the monthly price plural. Both
        // branches below reuse these strings.
        val recommendedAmount =
            requireContext().getQuantityString(R.plurals.vk_duration_form, subscriptionInfo.sortOrder)

        val localizedPrice =
            requireContext().getQuantityString(R.plurals.vk_subscription_month_price, subscriptionInfo.price)

        when {
            isPaidSubscription() -> {
                // Paid: sum shows count in the votes plural, and the subtext combines price and
                // duration.
                val balance = requireContext().getQuantityString(R.plurals.vk_votes_form, subscriptionInfo.count)
                sum.text = balance
                actualInfo.text = getString(
                    R.string.vk_community_subscription_dialog_subtext_paid,
                    localizedPrice,
                    recommendedAmount
                )
            }
            else -> {
                // Free: sum carries price and duration, and the charge line shows balance in the
                // monthly price plural.
                sum.text = getString(
                    R.string.vk_community_subscription_dialog_subtext_unpaid_second,
                    localizedPrice,
                    recommendedAmount
                )
                actualInfo.text = getString(
                    R.string.vk_community_subscription_dialog_small_details_charge,
                    requireContext().getQuantityString(
                        R.plurals.vk_subscription_month_price,
                        subscriptionInfo.balance
                    )
                )
            }
        }

        // Asks for the image size matching 72dp. A null image set or a null or blank URL hides the
        // placeholder instead.
        val iconUrl = subscriptionInfo.images?.getSize(com.vk.core.util.Screen.dp(72))?.url
        if (!iconUrl.isNullOrBlank()) {
            // The placeholder is swapped for the controller's view before loading, with a 14f
            // corner radius.
            placeholderView.replaceWith(controller.view)
            controller.loadUrl(iconUrl, VKImageController.ImageParams(cornerRadiusF = 14f))
        } else {
            placeholderView?.isVisible = false
        }

        val manageButtonText = getString(R.string.vk_community_subscription_dialog_small_manage_subscription)
        val legalText = when {
            // The paid text includes updatedAt, converted to Int and formatted by PriceFormatter.
            isPaidSubscription() -> getString(
                R.string.vk_subscription_legal_text_paid,
                PriceFormatter.formatPrice(requireContext(), subscriptionInfo.updatedAt.toInt()),
                manageButtonText
            )
            else -> getString(R.string.vk_subscription_legal_text_unpaid, manageButtonText)
        }
        // The link range is counted back from the end of the text. For a 50-character text with a
        // 10-character manage label, start is 49 − 10 = 39 and stop is 49, exclusive.
        val startIndex = legalText.lastIndex - manageButtonText.length
        val stopIndex = legalText.lastIndex

        val spannable = SpannableString(legalText)
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Opening payment settings counts as confirmed, so a later cancel does not report
                // onDismiss.
                onPaymentSettings()
                confirmed = true
                dismiss()
            }

            override fun updateDrawState(ds: TextPaint) {
                // The link colour comes from the theme's link attribute, without an underline.
                ds.color = requireContext().getThemeAttrData(R.attr.vk_ui_text_link)
                ds.isUnderlineText = false
            }
        }
        details.setLinksClickable(true)
        // LinkMovementMethod lets taps reach the clickable span.
        details.movementMethod = LinkMovementMethod.getInstance()
        spannable.setSpan(clickableSpan, startIndex, stopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        details.text = spannable

        // Must run after all views are bound, since updateLayout uses them.
        updateLayout(resources.configuration.orientation)

        // The content is handed to the sheet before the base class creates the dialog.
        setControllerContent(mainContainer)
        return super.onCreateDialog(savedInstanceState)
    }

    companion object Flags {
        const val FLAG_DEFAULT = 0
    }
}
