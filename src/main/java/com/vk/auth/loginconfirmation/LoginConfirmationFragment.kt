/*
 * Shows a login confirmation screen with the requesting user and a list of info rows, and lets the
 * user allow or deny. onViewCreated binds every view, wires the allow, deny and retry buttons to
 * the presenter, and only then attaches itself as the presenter's view. After that the presenter
 * drives the screen through the view methods, which switch it between a loading shimmer, the
 * loaded list with buttons, an error state with retry, and a status panel that replaces the scroll
 * content. The presenter is built from the integer CODE fragment argument.
 */
package com.vk.auth.loginconfirmation

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import authui.AuthUiManager
import games.my.cloud.R
import com.vk.auth.base.BaseAuthFragment
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.IconShadowUtils
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.getTintedDrawable
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.show
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.core.util.Screen
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import app.image.glide.GlideImageController
import viewutils.TextViewUtils

class LoginConfirmationFragment : BaseAuthFragment<LoginConfirmationPresenter>(), LoginConfirmationView {
    /**
     * Lives as long as the fragment; showInfoItems replaces its list contents on each call.
     */
    val infoAdapter = InfoAdapter()

    /**
     * All lateinit views below are assigned in onViewCreated, so any view method called before
     * that throws.
     */
    lateinit var shadow: ImageView
    internal lateinit var allowButton: VkLoadingButton
    internal lateinit var denyButton: VkLoadingButton
    internal lateinit var avatarController: GlideImageController
    lateinit var usernameView: TextView
    lateinit var userCityView: TextView
    lateinit var infoRecycler: RecyclerView
    lateinit var shimmer: ShimmerFrameLayout
    lateinit var userShimmer: ShimmerFrameLayout
    lateinit var userAvatarShimmer: View
    lateinit var userNameShimmer: View
    lateinit var errorRetryContainer: View
    lateinit var statusContainer: ViewGroup
    lateinit var statusIcon: ImageView
    lateinit var statusTitle: TextView
    lateinit var statusSubtitle: TextView
    lateinit var statusButton: TextView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.vk_fragment_login_confirmation, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        scrollView = ViewCompat.requireViewById(view, R.id.scroll_view)
        shadow = ViewCompat.requireViewById(view, R.id.header_shadow)
        val cancelButton: TextView = ViewCompat.requireViewById(view, R.id.dismiss_button)

        AuthUiManager.track()
        avatarController = GlideImageController(requireContext())
        val avatarContainer: VKPlaceholderView = ViewCompat.requireViewById(view, R.id.user_avatar)
        // Puts the controller's view where the avatar placeholder sat, so showUserInfo can load
        // the avatar into it.
        avatarContainer.replaceWith(avatarController.createView())

        shimmer = ViewCompat.requireViewById(view, R.id.shimmer)

        userShimmer = ViewCompat.requireViewById(view, R.id.user_shimmer)
        userAvatarShimmer = ViewCompat.requireViewById(view, R.id.user_avatar_shimmer)
        userNameShimmer = ViewCompat.requireViewById(view, R.id.user_name_shimmer)

        // The user placeholder starts stopped and not animating, and invalidate redraws it at once
        // in that static state; showLoading turns the animation back on.
        userShimmer.stopShimmer()
        userShimmer.isAnimationEnabled = false
        userShimmer.invalidate()

        // With auto start off, the shimmer runs only when startShimmer is called; the 360 dp width
        // is converted to pixels by Screen.dp.
        val shimmerBuilder = Shimmer.ColorHighlightBuilder()
            .setAutoStart(false)
            .setBaseColor(requireContext().getThemeAttrData(R.attr.vk_text_placeholder))
            .setBaseAlpha(0.08f)
            .setHighlightColor(requireContext().getThemeAttrData(R.attr.vk_text_placeholder_more_contrast))
            .setHighlightAlfa(0.20f)
            .setFixedWidth(Screen.dp(360))
        userShimmer.setShimmer(shimmerBuilder.build())

        errorRetryContainer = ViewCompat.requireViewById(view, R.id.auth_error_info_container)

        val errorRetryButton: View = ViewCompat.requireViewById(view, R.id.auth_error_info_button)
        // Retry restarts the presenter through start rather than through a separate retry path.
        errorRetryButton.setOnClickListener {
            presenter.start()
        }

        usernameView = ViewCompat.requireViewById(view, R.id.user_name)
        userCityView = ViewCompat.requireViewById(view, R.id.user_city)

        infoRecycler = ViewCompat.requireViewById(view, R.id.info_items)
        infoRecycler.adapter = infoAdapter
        infoRecycler.layoutManager = LinearLayoutManager(requireContext())

        allowButton = ViewCompat.requireViewById(view, R.id.allow)
        denyButton = ViewCompat.requireViewById(view, R.id.deny)
        // Clicks go straight to the presenter; disabling the buttons is left to the loading
        // methods the presenter calls.
        allowButton.setOnClickListener {
            presenter.confirm()
        }
        denyButton.setOnClickListener {
            presenter.deny()
        }

        statusContainer = ViewCompat.requireViewById(view, R.id.status_container)
        statusIcon = ViewCompat.requireViewById(view, R.id.icon)
        statusTitle = ViewCompat.requireViewById(view, R.id.title)
        statusSubtitle = ViewCompat.requireViewById(view, R.id.subtitle)
        statusButton = ViewCompat.requireViewById(view, R.id.button)

        // The header shadow is only shown while the content is scrolled away from the top
        shadow.setVisible(scrollView!!.canScrollVertically(-1))

        // Rechecked on every scroll: canScrollVertically(-1) is true once the content has moved
        // off its top.
        scrollView!!.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            shadow.setVisible(scrollView!!.canScrollVertically(-1))
        })

        // Attaching last means any callback the presenter makes from here on finds every lateinit
        // field set.
        presenter.attachView(this)
    }

    /**
     * Moves from loading to content: both shimmers and the error block go away, the list shows,
     * and the buttons appear. addAll copies the given items into the adapter's list, so later
     * changes to the caller's list do not leak in; notifyDataSetChanged then rebinds every row
     * because the list was replaced whole.
     */
    override fun showInfoItems(items: ArrayList<InfoItem>) {
        shimmer.stopShimmer()
        shimmer.setGone()

        // Stopping, disabling animation and invalidating before hiding leaves the placeholder
        // static if it is shown again.
        userShimmer.stopShimmer()
        userShimmer.isAnimationEnabled = false
        userShimmer.invalidate()
        userShimmer.setGone()

        errorRetryContainer.setGone()
        infoRecycler.show()

        infoAdapter.items.clear()
        infoAdapter.items.addAll(items)
        infoAdapter.notifyDataSetChanged()

        allowButton.show()
        denyButton.show()
    }

    /**
     * Only the pressed button shows its spinner, but both are disabled so the other action cannot
     * start meanwhile; resetButtonsLoading undoes both.
     */
    override fun showAllowLoading() {
        allowButton.setLoading(true)
        allowButton.isEnabled = false
        denyButton.isEnabled = false
    }

    override fun showDenyLoading() {
        denyButton.setLoading(true)
        allowButton.isEnabled = false
        denyButton.isEnabled = false
    }

    /**
     * Loading look: both shimmers animate, the avatar and name placeholders get the contrast tint,
     * and the list, error block and buttons leave the layout.
     */
    override fun showLoading() {
        shimmer.startShimmer()
        shimmer.show()

        userShimmer.isAnimationEnabled = true
        userShimmer.startShimmer()
        userShimmer.show()
        userAvatarShimmer.backgroundTintList =
            ColorStateList.valueOf(requireContext().getThemeAttrData(R.attr.vk_text_placeholder_contrast))
        userNameShimmer.backgroundTintList =
            ColorStateList.valueOf(requireContext().getThemeAttrData(R.attr.vk_text_placeholder_contrast))

        errorRetryContainer.setGone()
        infoRecycler.setGone()
        allowButton.setGone()
        denyButton.setGone()
    }

    override fun resetButtonsLoading() {
        allowButton.setLoading(false)
        allowButton.isEnabled = true
        denyButton.setLoading(false)
        denyButton.isEnabled = true
    }

    /**
     * Changes only the enabled state; unlike resetButtonsLoading it leaves any button spinner as
     * it is.
     */
    override fun setLoading(loading: Boolean) {
        allowButton.isEnabled = !loading
        denyButton.isEnabled = !loading
    }

    /**
     * After the avatar, name and city are set, the user shimmer is stopped and removed so the real
     * user row shows in its place.
     */
    override fun showUserInfo(image: String?, username: String, city: String?) {
        val options = IconShadowUtils.createDefaultImageOptions(
            requireContext(),
            6
        )
        avatarController.loadUrl(image, options)
        usernameView.text = username
        TextViewUtils.setTextOrHide(userCityView, city)

        userShimmer.stopShimmer()
        userShimmer.isAnimationEnabled = false
        userShimmer.invalidate()
        userShimmer.setGone()
    }

    /**
     * Hides the scroll area and both buttons and fills the status panel from statusType's
     * resources. A null subtitleResId passes null to setTextOrHide. If the fragment has no
     * context, the icon drawable and subtitle become null. The button's listener hands this same
     * statusType back to the presenter.
     */
    override fun showStatus(statusType: VkLoginConfirmationStatusType) {
        scrollView?.setGone()
        allowButton.setGone()
        denyButton.setGone()

        statusContainer.show()

        statusIcon.setImageDrawable(
            context?.getTintedDrawable(statusType.iconResId, statusType.iconColorAttrId)
        )
        statusTitle.setText(statusType.titleResId)
        TextViewUtils.setTextOrHide(statusSubtitle, statusType.subtitleResId?.let { context?.getString(it) })
        statusButton.setText(statusType.buttonResId)
        statusButton.setOnClickListener(StatusButtonClickListener(this, statusType))
    }

    /**
     * Reverses only the visibility changes of showStatus; the text and listener set there stay on
     * the hidden panel.
     */
    override fun hideStatus() {
        scrollView?.show()
        allowButton.show()
        denyButton.show()
        statusContainer.setGone()
    }

    /**
     * Error look: the user placeholder stays visible but static, with the plain placeholder tint
     * instead of the contrast one used while loading, and the retry block shows. The buttons
     * become invisible rather than gone, so they keep their space in the layout.
     */
    override fun showErrorState() {
        shimmer.stopShimmer()
        shimmer.setGone()

        userShimmer.stopShimmer()
        userShimmer.isAnimationEnabled = false
        userShimmer.invalidate()
        userShimmer.show()
        userAvatarShimmer.backgroundTintList =
            ColorStateList.valueOf(requireContext().getThemeAttrData(R.attr.vk_text_placeholder))
        userNameShimmer.backgroundTintList =
            ColorStateList.valueOf(requireContext().getThemeAttrData(R.attr.vk_text_placeholder))

        errorRetryContainer.show()
        infoRecycler.setGone()
        allowButton.setInvisible()
        denyButton.setInvisible()
    }

    override fun goBack() {
        // Hands off to the host activity's back handling and does nothing once the fragment is
        // detached.
        activity?.onBackPressed()
    }

    /**
     * requireArguments throws when the fragment has no arguments, and getInt yields 0 when CODE is
     * missing.
     */
    override fun createPresenter(savedInstanceState: Bundle?): LoginConfirmationPresenter = VkLoginConfirmationPresenter(
        code = requireArguments().getInt("CODE"),
        context = requireContext()
    )
}
