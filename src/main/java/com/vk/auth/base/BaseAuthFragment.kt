/*
 * Base for auth screen fragments that owns a presenter of type P and forwards lifecycle,
 * save-state and activity-result callbacks to it. In onCreate, authCallbacks are read from
 * AuthLibBridge before the subclass's createPresenter builds the presenter, and the forwarding
 * callbacks rely on that having run. Subclasses build their view with createContentView, which
 * nests their layout inside a shared shell. onViewCreated then looks up the toolbar, loading
 * button, provider picture and scroll view in that shell. Toasts and dialogs are shown only while
 * the fragment is attached to an activity.
 */
package com.vk.auth.base

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.view.ViewStub
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.widget.NestedScrollView
import androidx.core.view.ViewCompat
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbacks
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.SystemBarsController
import com.vk.auth.utils.VkErrorMapper
import com.vk.core.dialogs.alert.base.VkBaseAlertDialog
import com.vk.core.extensions.applyTint
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setMargins
import com.vk.core.extensions.show
import com.vk.core.util.KeyboardUtils
import com.vk.core.util.Screen
import com.vk.core.view.AppBarShadowView
import com.vk.registration.funnels.RegistrationFunnelTracker
import com.vk.registration.funnels.TrackingElement
import com.vk.registration.funnels.TrackingElementsProvider
import com.vk.stat.sak.scheme.SchemeStatSak
import fragments.BaseFragment
import com.vk.core.extensions.getThemeColor
import games.my.cloud.R

/**
 * Base fragment for authorization process. Has some default implementations like showing a common error dialog
 */
public abstract class BaseAuthFragment<P : AuthPresenter<*>> :
    BaseFragment(),
    CommonErrorAuthView,
    RegistrationFunnelTracker,
    TrackingElementsProvider {

    protected var toolbar: VkAuthToolbar? = null
    private var pictureView: ImageView? = null
    internal var loadingButton: VkLoadingButton? = null

    protected var scrollView: NestedScrollView? = null

    /**
     * Created on first use in onViewCreated, onResume or onHiddenChanged, because the controller
     * is built from this fragment.
     */
    internal val keyboardHelperLazy = lazy { SystemBarsController(this) }

    /**
     * Set in onCreate, so reading it earlier throws.
     */
    lateinit var presenter: P
    protected lateinit var authUiManager: AuthCallbacks

    /**
     * A retained instance survives configuration changes, so onCreate and createPresenter run once
     * and the same presenter outlives a rotation.
     */
    init {
        retainInstance = true
    }

    /**
     * Reports no funnel elements by default; subclasses override this to expose tracked elements
     * with their value suppliers.
     */
    override fun getTrackingElements(): List<Pair<TrackingElement.Registration, () -> String?>> = emptyList()

    /**
     * Returns the outer shell view, not the subclass layout. The stub is swapped for layoutId, and
     * only the inflated content gets the window insets listener.
     */
    protected fun createContentView(@LayoutRes layoutId: Int, layoutInflater: LayoutInflater, container: ViewGroup?): View {
        val view = layoutInflater.inflate(R.layout.vk_auth_base_fragment, container, false)
        ViewCompat.requireViewById<AppBarShadowView>(view, R.id.vk_auth_toolbar_shadow_view).setSeparatorAllowed(false)

        val viewStub = ViewCompat.requireViewById<ViewStub>(view, R.id.vk_auth_content_view_stub)
        viewStub.layoutResource = layoutId
        viewStub.inflate().setOnApplyWindowInsetsListener(BaseAuthWindowInsetsListener(this))
        return view
    }

    protected open fun onBeforeDestroyView() = Unit

    public abstract fun createPresenter(savedInstanceState: Bundle?): P

    /**
     * Builds a new delegate on every call and needs an attached context, because requireContext
     * throws otherwise.
     */
    override fun getCommonApiErrorViewDelegate(): DefaultCommonApiErrorViewDelegate {
        return DefaultCommonApiErrorViewDelegate(
            requireContext(),
            CommonErrorDelegateBuilder()
        )
    }

    final override fun showMessage(message: String) {
        activity?.let {
            Toast.makeText(it, message, Toast.LENGTH_LONG).show()
        }
    }

    final override fun showDialog(
        title: String,
        message: String,
        positiveText: String,
        positiveAction: (() -> Unit)?,
        negativeText: String?,
        negativeAction: (() -> Unit)?,
        cancelable: Boolean,
        onCancel: (() -> Unit)?,
        onDismiss: (() -> Unit)?
    ) {
        // Nothing is shown when the fragment is detached. The negative button is added only when
        // negativeText is non-null, so a negativeAction without text is ignored.
        activity?.let {
            val builder = VkBaseAlertDialog.Builder(it)
                .setCancelable(cancelable)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    positiveText,
                    DialogClickHandler(0, positiveAction)
                )
                .setOnCancelListener(
                    CancelDialogListener(
                        onCancel
                    )
                )
                .setOnDismissListener(
                    DismissDialogListener(
                        onDismiss
                    )
                )
            if (negativeText != null) {
                builder.setNegativeButton(
                    negativeText,
                    NegativeClickHandler(
                        negativeAction
                    )
                )
            }
            builder.show()
        }
    }

    override fun getEventScreen() = SchemeStatSak.EventScreen.NOWHERE

    /**
     * The presenter decides whether the result is handled. A handled result is tagged with a flag
     * extra on the intent, and no tag is added when data is null.
     */
    final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val handled = presenter.onActivityResult(requestCode, resultCode, data)
        if (handled) {
            data?.putExtra("VkAuthLib__activityResultHandled", true)
        }
    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callbacks are read before createPresenter, so a subclass may use authUiManager while
        // building its presenter.
        authUiManager = AuthLibBridge.authCallbacks
        presenter = createPresenter(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.onDestroy()
    }

    override fun onDestroyView() {
        // The subclass hook and the presenter run before super's teardown, while the fragment's
        // views still exist.
        onBeforeDestroyView()
        presenter.onDestroyView()
        super.onDestroyView()
    }

    final override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        keyboardHelperLazy.value.refreshBarsIfVisible(hidden)
    }

    @CallSuper
    final override fun onPause() {
        super.onPause()
        presenter.onPause()
    }

    @CallSuper
    override fun onResume() {
        super.onResume()
        keyboardHelperLazy.value.refreshBars()
        presenter.onResume()
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveState(outState)
    }

    @CallSuper
    override fun onStart() {
        super.onStart()
        presenter.onStart()
    }

    @CallSuper
    override fun onStop() {
        super.onStop()
        presenter.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        toolbar = view.findViewById(R.id.vk_auth_toolbar)
        // Hides the keyboard first, then treats the toolbar back arrow like a system back press.
        toolbar?.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(it.context)
            activity?.onBackPressed()
        }
        toolbar?.navigationContentDescription = getString(R.string.vk_auth_back_description)
        toolbar?.setTitleTextAppearance(R.style.VkAuthToolbarTextAppearance)
        toolbar?.navigationIcon?.applyTint(requireContext().getThemeColor(R.attr.vk_auth_content_secondary))
        toolbar?.setPicture(authUiManager.getToolbarPicture(requireContext()))

        loadingButton = view.findViewById(R.id.vk_auth_loading_button)
        pictureView = view.findViewById(R.id.vk_auth_provider_picture)
        val icon = AuthLibBridge.authConfig.icon48
        // This is null when authConfig has no icon48 or the picture view is missing, and the view
        // is then hidden. For example, a null icon skips the let block, which gives null and leads
        // to setGone.
        val changePictureResult = icon?.let {
            pictureView?.setImageDrawable(it)
            pictureView?.show()
        }
        if (changePictureResult == null) {
            pictureView?.setGone()
        }
        scrollView = view.findViewById(R.id.vk_auth_scroll_view)

        keyboardHelperLazy.value.setupEdgeToEdge(view)
    }

    final override fun showErrorDialog(
        message: String,
        onDismiss: (() -> Unit)?,
        onCancel: (() -> Unit)?
    ) {
        // The arguments are positional: onDismiss becomes the OK button action, no negative button
        // is added because its text is null, the dialog is cancelable, and onCancel is its cancel
        // listener.
        showDialog(getString(R.string.vk_auth_error), message, getString(R.string.vk_ok), onDismiss, null, null, true, onCancel)
    }

    final override fun showAuthError(error: VkErrorMapper.VkError) = super.showAuthError(error)

    override fun setSubmitEnabled(enabled: Boolean) {
        // by default, loading button == null
        loadingButton?.setLoading(enabled)
    }

    companion object {

        /**
         * Adds an 8 dp margin, with the other three at zero, only when icon48 is configured, which
         * is the case in which onViewCreated shows the provider picture. Otherwise it returns
         * early and leaves the margins unchanged.
         */
        @JvmStatic
        fun TextView.applyTopSpacing() {
            val clientUiInfo = AuthLibBridge.authConfig
            clientUiInfo?.icon48 ?: return
            setMargins(0, Screen.dp(8), 0, 0)
        }

    }

}
