/*
 * Vertical block with a title, a row of OAuth login buttons and a hint about hidden services.
 * setOAuthServices asks OauthServicesAvailabilityResolver to split the given list into enabled and
 * disabled services. It fills the row from the enabled ones, shows the title only when any are
 * enabled, reports disabled ones to the registration funnel and may show the hint. Custom views
 * and onServiceInfoClicked read oauthClickListener when a click happens, so the listener may be
 * set before or after the services.
 */
package com.vk.auth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.children
import com.vk.auth.OauthServicesAvailabilityResolver
import com.vk.auth.oauth.VkOAuthService
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.getCompatDrawable
import com.vk.core.extensions.getThemeColor
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.util.Screen
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.core.utils.VKCLogger
import com.vk.toggle.anonymous.SakFeatures
import games.my.cloud.R
import themes.ActivityContextResolver

internal class VkOAuthContainerView(ctx: Context, set: AttributeSet?) :
    LinearLayout(ActivityContextResolver.resolve(ctx), set, 0) {

    private val titleView: TextView
    private val buttonsContainer: LinearLayout
    private val unavailableHintView: VkOauthUnavailableHintView
    private val oauthServices = OauthServicesAvailabilityResolver()
    /**
     * This is the same object as the row's layout params, so changing topMargin here changes the
     * row itself.
     */
    private val buttonsLayoutParams: MarginLayoutParams

    internal var oauthClickListener: ((VkOAuthService) -> Unit)? = null

    init {
        orientation = VERTICAL

        LayoutInflater.from(context).inflate(R.layout.vk_auth_oauth_container_view, this, true)

        titleView = ViewCompat.requireViewById(this, R.id.vk_or_separator_text)
        buttonsContainer = ViewCompat.requireViewById(this, R.id.vk_internal_services_container)
        unavailableHintView = ViewCompat.requireViewById(this, R.id.vk_internal_unavailable_oauths_hint)
        buttonsLayoutParams = buttonsContainer.layoutParams as MarginLayoutParams

        // The title comes from android:text when set and otherwise from the default 'or' string;
        // the array is recycled before the text is applied.
        context.obtainStyledAttributes(set, R.styleable.BadgeAttrs).apply {
            val titleText: String?
            try {
                titleText = getString(R.styleable.BadgeAttrs_android_text)
            } finally {
                recycle()
            }
            titleView.text = titleText ?: context.getString(R.string.vk_auth_or)
        }
    }

    fun setOAuthServiceClickListener(listener: ((VkOAuthService) -> Unit)?) {
        this.oauthClickListener = listener
    }

    /** A service picked from the "more" list starts as its own button would. */
    fun onServiceInfoClicked(serviceInfo: VkOAuthServiceInfo) {
        oauthClickListener?.invoke(serviceInfo.oAuthService)
    }

    fun setOAuthServices(oauthServices: List<VkOAuthService>?) {
        val services = this.oauthServices.getEnabledAndDisabledOAuthServices(oauthServices)
        val oauthServicesInfo = services.enabledServices

        // With no enabled services the row is left as it was, and only the title and hint are
        // updated below.
        if (oauthServicesInfo.isNotEmpty()) {
            val servicesContainer = buttonsContainer
            servicesContainer.removeAllViews()
            buttonsLayoutParams.topMargin = 0

            // With two or more services every button shows only its logo; a single service gets a
            // full button with icon and text.
            val isAnyServiceLogo = oauthServicesInfo.size > 1
            // At most four slots are drawn. Example: six enabled services give maxToDraw 4 and
            // showMaxServiceLogosOnly true, so indexes 0 to 2 are logos and index 3 becomes the
            // 'more' button; three services give three logo buttons and no 'more' button.
            val maxToDraw =
                if (oauthServicesInfo.size > MAX_OAUTH_SERVICES_CAN_BE_DISPLAYED)
                    MAX_OAUTH_SERVICES_CAN_BE_DISPLAYED
                else oauthServicesInfo.size
            val showMaxServiceLogosOnly = oauthServicesInfo.size > MAX_OAUTH_SERVICES_CAN_BE_DISPLAYED

            for (index in 0 until maxToDraw) {
                val vkOAuthServiceInfo = oauthServicesInfo[index]
                // First of all try to render the custom view of the service, if its provider has one
                val customView = vkOAuthServiceInfo.getCustomViewProvider()?.let { provider ->
                    if (provider.match()) {
                        provider.provideView().also { customView ->
                            customView.setOnClickListener { oauthClickListener?.invoke(vkOAuthServiceInfo.oAuthService) }
                        }
                    } else null
                }

                // A matching custom view is added without the button layout params and ends the
                // loop, so no later service in the list is drawn.
                if (customView != null) {
                    servicesContainer.addView(customView)
                    break
                }

                val isLast = index == maxToDraw - 1
                // Outer edges get no margin and inner edges 6dp each, so neighbouring buttons sit
                // 12dp apart; weight 1 shares the spare row width equally.
                val leftMargin = if (index == 0) 0 else VK_OAUTH_ITEMS_THRESHOLD
                val rightMargin = if (isLast) 0 else VK_OAUTH_ITEMS_THRESHOLD
                val buttonLayoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                ).apply {
                    this.leftMargin = leftMargin
                    this.rightMargin = rightMargin
                }
                val button: VkExternalServiceLoginButton
                // The last slot becomes the 'more' button only when the services overflow the four
                // slots; its icon is tinted with the theme's placeholder color.
                if (isLast && showMaxServiceLogosOnly) {
                    val drawable = context.getCompatDrawable(R.drawable.vk_expand_more_fill_16)?.apply {
                        applyTint(context.getThemeColor(R.attr.vk_auth_default_placeholder_color))
                    }
                    button = VkExternalServiceLoginButton(context).apply {
                        setIcon(drawable)
                        onlyImage = true
                        contentDescription = context.getString(R.string.vk_auth_more_services)
                        // The "more" button lists the services after the three shown buttons.
                        val moreServices = oauthServicesInfo.drop(3)
                        setOnClickListener(MoreServicesClickListener(this@VkOAuthContainerView, this, moreServices))
                    }
                } else {
                    button = VkExternalServiceLoginButton(context).apply {
                        setIcon(vkOAuthServiceInfo.getIcon28(context))
                        setText(vkOAuthServiceInfo.getLoginText(context))
                        onlyImage = isAnyServiceLogo
                        // Logo-only buttons carry the login text as content description, because
                        // that text is not drawn.
                        if (isAnyServiceLogo) {
                            contentDescription = vkOAuthServiceInfo.getLoginText(context)
                        }
                        iconGravity = vkOAuthServiceInfo.iconGravity
                        setOnClickListener(ServiceInfoClickListener(this@VkOAuthContainerView, vkOAuthServiceInfo))
                    }
                }
                // New buttons take the container's current enabled state; later changes arrive
                // through setEnabled.
                button.isEnabled = isEnabled
                servicesContainer.addView(button, buttonLayoutParams)
            }
        }

        if (services.enabledServices.isNotEmpty()) {
            titleView.apply {
                // The title copies this view's own visibility rather than simply being shown.
                visibility = this@VkOAuthContainerView.visibility
            }
        } else titleView.setGone()

        val disabledServices = services.disabledServices
        // The hint is hidden first on every call, so it appears only when this call finds disabled
        // services and the toggle is on.
        unavailableHintView.setGone()

        if (disabledServices.isNotEmpty()) {
            // Services with no name are skipped and the rest are joined with '/', so two services
            // give 'a/b'. The funnel event is sent before the toggle check, so it is tracked even
            // when the hint stays hidden.
            disabledServices
                .mapNotNull { it.oAuthService.serviceName }
                .joinToString("/")
                .also { oauthServiceName ->
                    RegistrationFunnelsTracker.trackEvent(
                        SchemeStatSak.TypeRegistrationItem.EventType.OAUTH_HIDDEN,
                        mutableListOf(
                            RegistrationFunnel.createField(
                                SchemeStatSak.RegistrationFieldItem.Name.OAUTH_NAME,
                                oauthServiceName
                            )
                        )
                    )
                    if (!SakFeatures.Type.FEATURE_VKC_SHOW_FOREIGN_OAUTH_HINT.hasFeatureEnabled()) {
                        VKCLogger.logDebug("[VkOAuthContainerView] Hint toggle disabled")
                        return@also
                    }
                    unavailableHintView.show()
                }
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The change reaches the row and each child, so buttons already drawn match the new state.
        buttonsContainer.apply {
            isEnabled = enabled
            children.forEach { it.isEnabled = enabled }
        }
    }

    companion object {
        // Max count of service buttons shown in a row
        private const val MAX_OAUTH_SERVICES_CAN_BE_DISPLAYED = 4

        // Horizontal spacing between service buttons
        private val VK_OAUTH_ITEMS_THRESHOLD = Screen.dp(6)
    }
}
