/*
 * Shows the current account in a multi-account selector. The view inflates its layout and swaps
 * the avatar placeholder for an avatar view from the superapp image bridge. It hands a state
 * source from its DI scope to a presenter. The presenter is bound while the view is attached to a
 * window and unbound on detach, and it reports back through setState.
 */
package com.vk.auth.ui.multiaccount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.di.api.DiScopeOwner
import com.vk.di.obtainComponent
import com.vk.di.obtainComponentByClass
import com.vk.superapp.bridges.DefaultSuperappUiBridge
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import contextwrap.ActivityContextResolver
import discope.DiScopeFactory
import lazyutil.createLazy
import api.request.SuperappBridgeHelper

internal class VkMultiAccountSelectorView(ctx: Context, attrs: AttributeSet?) :
    ConstraintLayout(ActivityContextResolver.resolve(ctx), attrs, 0), VkMultiAccountSelectorContract, DiScopeOwner {
    private val userName: TextView
    private val userEmail: TextView
    private val selectedAccount: ConstraintLayout
    private val userAvatarView: VKPlaceholderView
    private val chevronIcon: AppCompatImageView
    private val mode: VkMultiAccountSelectorMode =
        VkMultiAccountSelectorMode.DEFAULT
    private val presenter: VkMultiAccountSelectorPresenter

    private val multiAccountApi = createLazy {
        obtainComponentByClass(DiScopeFactory.scopeOf(this), MultiAccountComponent::class.java).settingsApi()
    }

    /**
     * Resolved on first access, which happens in init when the presenter is built, so the DI scope
     * lookup runs during construction, before the layout is inflated.
     */
    private val multiAccountCaller by lazy {
        obtainComponent(DiScopeFactory.scopeOf(this), MultiAccountComponent::class).stateSource()
    }

    init {
        presenter = VkMultiAccountSelectorPresenter(multiAccountCaller)
        // attachToRoot is true, so the layout's children become children of this view; the
        // findViewById calls below depend on this coming first.
        LayoutInflater.from(getContext()).inflate(R.layout.vk_multiaccount_selector_view, this, true)
        userName = findViewById(R.id.log_user_name)
        userEmail = findViewById(R.id.log_user_mail)
        selectedAccount = findViewById(R.id.log_selected_item)
        userAvatarView = findViewById(R.id.log_user_image)
        chevronIcon = findViewById(R.id.log_chevron_icon)

        SuperappBridgeHelper.prepare()
        // The new avatar view takes the placeholder's place in the layout, but userAvatarView is
        // not reassigned and still refers to the placeholder.
        DefaultSuperappUiBridge.imageBridge.value.createAvatarView(context).view.also {
            userAvatarView.replaceWith(it)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        presenter.bind(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        presenter.unbind()
    }

    override fun setState(state: VkMultiAccountSelectorState) {
        throw NullPointerException()
    }
}
