/*
 * Base screen for an existing profile. onCreate reads the screen data and creates the presenter
 * from it. onViewCreated finds the shared views, swaps the avatar placeholder for an image
 * controller, and wires the login and "not my account" buttons. It then calls the subclass hooks
 * initViews and initListeners, and binds the presenter last. The error, progress and login-field
 * callbacks are no-ops here for subclasses to override. onDestroy runs the subclass cleanup hook
 * before it destroys the presenter.
 */
package com.vk.auth.existingprofile

import delegates.ViewCompatDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import bridges.SuperappBridges
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.screendata.VkExistingProfileScreenData
import app.image.glide.GlideImageController
import games.my.cloud.R

internal abstract class ExistingProfileBaseFragment : BaseAuthImageFragment<ExistingProfilePresenter>(), ExistingProfileView {
    protected lateinit var titleView: TextView
        private set

    protected lateinit var loginButton: com.vk.auth.ui.VkLoadingButton
        private set

    protected lateinit var notMyAccountButton: View
        private set

    protected lateinit var data: VkExistingProfileScreenData
        private set

    private lateinit var placeholderImage: com.vk.core.ui.image.VKImageController<out View>

    /** The avatar: the image controller in the placeholder's place. */
    protected val avatarController get() = placeholderImage

    /** The profile's name (the title). */
    protected val nameView get() = titleView

    abstract fun getLayoutId(): Int

    override fun setLoading(isLoading: Boolean) {
        // setLoading and setSubmitEnabled both write the login button's enabled flag, so whichever
        // runs last decides it.
        loginButton.setEnabled(!isLoading)
    }

    /** The login button is this screen's submit. */
    override fun setSubmitEnabled(enabled: Boolean) {
        // Both write the same flag, so a later setLoading(false) enables the button again even if
        // submit was disabled.
        loginButton.isEnabled = enabled
    }

    override fun clearErrors() = Unit

    override fun showError(error: String) = Unit

    override fun showProgress(isVisible: Boolean) = Unit

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Throws NullPointerException if the arguments or their "screen_data" parcelable are
        // missing; createPresenter reads data, so it must be set first.
        data = arguments?.getParcelable<VkExistingProfileScreenData>("screen_data")!!

        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(savedInstanceState: Bundle?) = ExistingProfilePresenter(data)

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View = createContentView(getLayoutId(), inflater, viewGroup)

    override fun setLoginFields(login: String, enteredLogin: String?) = Unit

    /**
     * Passes null as the entered value; subclasses treat that as "clear the field".
     */
    override fun showLogin(login: String) = setLoginFields(login, null)

    override fun showProgress() = showProgress(true)

    override fun hideProgress() = showProgress(false)

    override fun onDestroy() {
        // Subclass cleanup runs before the presenter is destroyed and before the base class tears
        // down.
        onDestroyViews()
        (presenter as ExistingProfilePresenter).onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val placeholder: com.vk.core.ui.themes.VKPlaceholderView = ViewCompat.requireViewById<com.vk.core.ui.themes.VKPlaceholderView>(view, R.id.existing_profile_avatar_placeholder)
        titleView = ViewCompat.requireViewById<TextView>(view, R.id.name)
        notMyAccountButton = ViewCompat.requireViewById<View>(view, R.id.not_my_account)
        loginButton = ViewCompat.requireViewById<com.vk.auth.ui.VkLoadingButton>(view, R.id.continue_btn)

        SuperappBridges.getImageBridge()
        placeholderImage = GlideImageController(requireContext())
        // The Glide-backed view takes the placeholder's spot in the layout, and avatarController
        // exposes it to subclasses.
        placeholder.replaceWith(placeholderImage.getView())

        loginButton.setOnClickListener(ExistingProfileLoginClickListener(this))
        // Not this account: the sign-up goes on to a new one for the phone (its next data screen).
        notMyAccountButton.setOnClickListener { presenter.signUpStrategy.nextStep() }
        ViewCompat.setAccessibilityDelegate(notMyAccountButton, ViewCompatDelegate())

        // The hooks run after the shared views are assigned, because subclasses use loginButton,
        // nameView and avatarController.
        initViews(view)
        initListeners()

        (presenter as ExistingProfilePresenter).bindView(this)
    }

    abstract fun initViews(view: View)

    abstract fun initListeners()

    abstract fun onDestroyViews()
}
