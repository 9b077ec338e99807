package com.vk.auth.existingprofile

import accessibility.ButtonAccessibilityDelegate
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.Y_2
import api.request.SuperappBridgeHelper
import com.vk.auth.base.BaseAuthImageFragment
import com.vk.auth.screendata.VkExistingProfileScreenData
import app.image.glide.GlideImageController
import app.dispatch2.DispatchClickListener

internal abstract class ExistingProfileBaseFragment : BaseAuthImageFragment(), ExistingProfileView {
    protected lateinit var titleView: TextView
        private set

    protected lateinit var loginButton: com.vk.auth.ui.VkLoadingButton
        private set

    protected lateinit var notMyAccountButton: View
        private set

    protected lateinit var data: VkExistingProfileScreenData
        private set

    private lateinit var placeholderImage: com.vk.core.ui.image.VKImageController<out View>

    abstract fun getLayoutId(): Int

    /**
     * Loading only disables the login button; there is no separate indicator.
     */
    override fun setLoading(isLoading: Boolean) {
        loginButton.setEnabled(!isLoading)
    }

    override fun clearErrors() = Unit

    override fun showError(error: String) = Unit

    override fun showProgress(isVisible: Boolean) = Unit

    override fun goBack() {
        activity?.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // createPresenter reads data, so it is assigned before the base onCreate. A missing
        // "screen_data" argument throws here.
        data = arguments?.getParcelable<VkExistingProfileScreenData>("screen_data")!!

        super.onCreate(savedInstanceState)
    }

    override fun createPresenter(savedInstanceState: Bundle?) = ExistingProfilePresenter(data)

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View = createContentView(getLayoutId(), inflater, viewGroup)

    override fun setLoginFields(login: String, enteredLogin: String?) = Unit

    /**
     * Subclass views are released before the presenter is destroyed.
     */
    override fun onDestroy() {
        onDestroyViews()
        (presenter as ExistingProfilePresenter).onDestroy()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val placeholder: com.vk.core.ui.themes.VKPlaceholderView = view.findViewById(2131427944)
        titleView = view.findViewById(2131428442)
        notMyAccountButton = view.findViewById(2131428480)
        loginButton = view.findViewById(2131427773)

        SuperappBridgeHelper.getImageBridge()
        placeholderImage = GlideImageController(requireContext())
        // The placeholder from the layout is swapped for the image controller's view.
        placeholder.replaceWith(placeholderImage.getView())

        loginButton.setOnClickListener(ExistingProfileLoginClickListener(this))
        notMyAccountButton.setOnClickListener(DispatchClickListener(1, this))
        Y_2.m(notMyAccountButton, ButtonAccessibilityDelegate())

        initViews(view)
        initListeners()

        (presenter as ExistingProfilePresenter).bindView(this)
    }

    abstract fun initViews(view: View)

    abstract fun initListeners()

    abstract fun onDestroyViews()
}
