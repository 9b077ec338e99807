/*
 * Base bottom sheet for a modal sign-in confirmation. onCreateDialog inflates the content and
 * binds every view. It then builds the subclass's presenter and hands it the subclass's
 * interactor. From then on the presenter drives the screen through renderState and the ModalView
 * calls at the end. The state moves from a compact list with a spinner (Initial), to the user's
 * name, phone, avatar and scopes (Normal), and then out of loading (Finished). The continue button
 * asks the presenter to select the current session user. The account row and the selector open the
 * multi-account exchange-token sheet instead. Dismissal finishes a ModalAuthHostActivity host.
 */
package com.vk.auth.modal.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.ViewCompat
import bridges.SuperappBridges
import com.vk.auth.R
import di.DiScopeFactory
import superapp.util.AppUtils
import dialogs.TaggedDialogHost
import sessions.SessionComponent
import app.util2.CoreUtils.Companion.setTextOrHide
import com.pnikosis.materialishprogress.ProgressWheel
import com.vk.auth.base.ActivityAuthView
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthModel
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.terms.TermsScreen
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.VkLoadingButton
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setGone
import com.vk.core.extensions.setInvisible
import com.vk.core.extensions.setVisible
import com.vk.core.extensions.show
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.ui.image.VKImageController
import com.vk.core.ui.themes.VKPlaceholderView
import com.vk.di.api.DiScopeOwner
import com.vk.di.obtainComponent
import com.vk.dto.common.id.UserId
import com.vk.registration.funnels.RegistrationFunnelTracker
import com.vk.superapp.multiaccount.api.MultiAccountComponent
import com.vk.superapp.multiaccount.api.StateSource
import com.vk.superapp.sessionmanagment.api.domain.repository.SessionReadOnlyRepository

internal abstract class ModalAuthBottomSheet<P : ModalPresenter<out ModalView>> :
    ModalBottomSheet(),
    ModalView,
    RegistrationFunnelTracker,
    DiScopeOwner {

    private val multiAccountSettings by lazy {
        obtainComponent(DiScopeFactory.create(this), MultiAccountComponent::class).getEnabledProvider()
    }
    /**
     * First read while the sheet is being constructed, because the userId initializer below
     * depends on it.
     */
    private val sessionRepository: SessionReadOnlyRepository by lazy {
        obtainComponent(DiScopeFactory.create(this), SessionComponent::class).sessionRepository()
    }
    /**
     * Kept as an internal Lazy so init can force it and showMultiAccountExchangeTokenBottomSheet
     * can read it. Each of these lazies calls DiScopeFactory.create(this) separately.
     */
    internal val multiAccountApi: Lazy<StateSource> = lazy {
        obtainComponent(DiScopeFactory.create(this), MultiAccountComponent::class).getStateSource()
    }
    /**
     * Read once at construction. A session change after that does not affect the userId that the
     * continue button passes to selectAccount.
     */
    internal val userId: UserId = sessionRepository.getUserId()

    abstract val titleResId: Int

    override fun getTheme(): Int = R.style.VkModalAuthBottomSheetTheme

    /**
     * Passed to TermsControllerNew in onCreateDialog. Each callback resolves its link from
     * AuthLibBridge.authModel and opens it with requireContext(), so it must fire while the
     * fragment is attached.
     */
    private val termsListener = object : TermsScreen {

        override fun openTerms() {
            val uri = Uri.parse(AuthModel.AuthModelDefaults.getDefaultTermsLink(AuthLibBridge.authModel))
            SuperappBridges.getLinksBridge().openUri(requireContext(), uri)
        }

        override fun close() {
            val uri = Uri.parse(AuthModel.AuthModelDefaults.getDefaultPrivacyLink(AuthLibBridge.authModel))
            SuperappBridges.getLinksBridge().openUri(requireContext(), uri)
        }

    }

    init {
        // Resolves the multi-account state source right away
        multiAccountApi.value
    }

    /**
     * All lateinit views here are assigned in onCreateDialog. renderState and the ModalView
     * overrides use them, so neither may run before the dialog is created.
     */
    internal lateinit var toolbar: VkAuthToolbar
    internal lateinit var scopesList: RecyclerView
    private lateinit var scopesAdapter: InfoCellAdapter
    private lateinit var continueButton: VkLoadingButton
    private lateinit var button: ConstraintLayout
    private lateinit var termsMore: LinearLayout
    private lateinit var legalNotes: TextView
    private lateinit var btnTitle: TextView
    private lateinit var btnSubtitle: TextView
    private lateinit var attentionView: ConstraintLayout
    private lateinit var attentionViewText: TextView
    private lateinit var avatarView: VKPlaceholderView
    private lateinit var progressWheel: ProgressWheel
    // The multi-account selector view waits in pending; the sheet only sets its click.
    private lateinit var multiAccountSelector: View

    private lateinit var avatarController: VKImageController<out View>

    /**
     * An unchecked cast of the out-projected controller, so loadUrl and getView can be called with
     * a plain View type.
     */
    val requireAvatarController: VKImageController<View>
        get() = avatarController as VKImageController<View>

    /**
     * Circle with a 0.5 border in the theme's vk_image_border color. It is built in onCreateDialog
     * and used for the avatar load in the Normal state.
     */
    private lateinit var endIconImageParams: VKImageController.ImageParams

    internal lateinit var presenter: P

    abstract fun createPresenter(ctx: Context, view: ModalView): P

    abstract fun createInteractor(): ModalAuthInfo

    /**
     * Initial keeps the current items but switches the adapter to compact mode. It hides the
     * avatar with setInvisible, so the avatar keeps its space while the spinner shows.
     */
    internal fun renderState(state: ModalAuthState) {
        when (state) {
            is ModalAuthState.Initial -> {
                progressWheel.show()
                requireAvatarController.getView().setInvisible()

                scopesAdapter.apply {
                    compactMode = true
                    notifyDataSetChanged()
                }
            }
            is ModalAuthState.Normal -> {
                scopesAdapter.apply {
                    val list = state.infoScopeList
                    // Items are replaced in place and the whole list is redrawn with
                    // notifyDataSetChanged, with no per-item diffing.
                    items.clear()
                    items.addAll(list)
                    compactMode = false
                    notifyDataSetChanged()
                }

                // A null or empty name falls back to the plain continue string. A name such as
                // "Ann" is formatted into vk_modal_auth_continue_as.
                btnTitle.text = state.userName?.takeIf { it.isNotEmpty() }?.let { getString(R.string.vk_modal_auth_continue_as, it) } ?: getString(R.string.vk_modal_auth_continue)
                // Every asterisk becomes a middle dot, so "+7 *** 12" shows as "+7 ··· 12".
                btnSubtitle.setTextOrHide(state.userPhone.replace('*', '·'))
                requireAvatarController.loadUrl(state.userAvatar, endIconImageParams)

                progressWheel.setInvisible()
                // The placeholder container takes the controller's view through replaceWith, and
                // the view is then made visible.
                avatarView.replaceWith(requireAvatarController.getView())
                requireAvatarController.getView().show()

                val attention = state.authDomain
                if (!attention.isNullOrBlank()) {
                    attentionView.show()
                    val text = getString(R.string.vk_modal_auth_attention, attention)
                    attentionViewText.text = SpannableStringBuilder()
                        .append(text)
                        .apply {
                            // Colors the last attention.length characters black, which expects the
                            // formatted string to end with the domain. For example, "Sign in to
                            // x.ru" (15 characters) with "x.ru" (4) colors positions 11 to 15.
                            setSpan(
                                ForegroundColorSpan(Color.BLACK),
                                text.length - attention.length,
                                length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }
                } else {
                    // A null or blank domain removes the attention block from the layout entirely.
                    attentionView.setGone()
                }

                // onCreateDialog starts the terms row hidden, and only a Normal state for a
                // non-official app shows it.
                termsMore.setVisible(!state.isOfficialApp)
            }
            is ModalAuthState.Finished -> {
                // Ends the loading that the continue button's click started.
                continueButton.setLoading(false)
                progressWheel.setInvisible()
                requireAvatarController.getView().show()
            }
        }
    }

    /**
     * Called from onDismiss. Only a ModalAuthHostActivity host is finished, and any other activity
     * stays open.
     */
    fun finishIfHostActivity() {
        if (activity is ModalAuthHostActivity) {
            requireActivity().finish()
        }
    }

    /**
     * Order matters here. Every lateinit view is bound before createPresenter and onSelected, so
     * any renderState or ModalView call they trigger finds the views initialized.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses a fixed name when the subclass does not implement TaggedDialogHost.
        AppUtils.addLifecycleOwner(this, (this as? TaggedDialogHost)?.getFragmentTag() ?: "VkSdkDialogFragment", null)

        // Inflated through a ContextThemeWrapper over getTheme(), so attributes such as
        // vk_image_border resolve against VkModalAuthBottomSheetTheme.
        val content = LayoutInflater
            .from(ContextThemeWrapper(requireContext(), theme))
            .inflate(R.layout.vk_modal_auth_content, null, false)
        setControllerContent(content, disableDim = true)

        endIconImageParams = VKImageController.ImageParams.DEFAULT.copy(
            isCircle = true,
            borderWidth = 0.5f,
            borderColor = content.context.getThemeAttrData(R.attr.vk_image_border)
        )

        // The controller's view is not in the layout yet; the Normal state puts it in avatarView's
        // place.
        avatarController = SuperappBridges.getImageBridge().createImageViewController(content.context)

        toolbar = ViewCompat.requireViewById(content, R.id.vk_auth_toolbar)

        btnTitle = ViewCompat.requireViewById(content, R.id.vk_btn_title)
        btnSubtitle = ViewCompat.requireViewById(content, R.id.vk_btn_subtitle)
        ViewCompat.requireViewById<TextView>(content, R.id.vk_info_title).text = getString(titleResId)
        attentionView = ViewCompat.requireViewById(content, R.id.vk_attention_view)
        attentionViewText = ViewCompat.requireViewById(content, R.id.vk_attention_view_text)
        avatarView = ViewCompat.requireViewById(content, R.id.vk_avatar_container)
        legalNotes = ViewCompat.requireViewById(content, R.id.vk_legal_notes)
        // Taps on the terms row go to the presenter rather than to termsListener.
        termsMore = ViewCompat.requireViewById<LinearLayout>(content, R.id.vk_terms_more).apply { setOnClickListener { presenter.onTermsClick() } }

        button = ViewCompat.requireViewById(content, R.id.vk_cont_btn_container)
        progressWheel = ViewCompat.requireViewById(content, R.id.vk_progress_bar)
        multiAccountSelector = ViewCompat.requireViewById(content, R.id.vk_multi_account_selector_view)
        multiAccountSelector.setOnClickListener { showMultiAccountExchangeTokenBottomSheet() }
        val buttonContainerWrap: LinearLayout = ViewCompat.requireViewById(content, R.id.continue_button_container)
        continueButton = ViewCompat.requireViewById(content, R.id.vk_continue)
        attentionView.setBackgroundResource(R.drawable.vk_auth_attention_background)
        // Stays hidden until a Normal state for a non-official app shows it.
        termsMore.setGone()
        // Ties the legal notes text to termsListener and passes the continue label along with it.
        TermsControllerNew(termsListener, legalNotes, getString(R.string.vk_modal_auth_continue))
        toolbar.setPicture(AuthLibBridge.authCallbacks.getToolbarPicture(requireContext()))

        scopesList = ViewCompat.requireViewById(content, R.id.vk_data_list)
        scopesAdapter = InfoCellAdapter()
        scopesList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        scopesList.adapter = scopesAdapter
        scopesList.visibility = View.VISIBLE

        // Created last, after every view it may touch is bound.
        presenter = createPresenter(requireContext(), this)
        presenter.onSelected(createInteractor())

        // The account row and the selector both open the same exchange-token sheet.
        button.setOnClickListener { showMultiAccountExchangeTokenBottomSheet() }
        // Always selects the userId read at construction. Loading stays on until a Finished state
        // arrives or setLoading(false) is called.
        continueButton.setOnClickListener {
            presenter.selectAccount(userId, SelectedQrUserType.NORMAL)
            continueButton.setLoading(true)
        }

        // The superclass builds the dialog around the content set above.
        return super.onCreateDialog(savedInstanceState)
    }

    private fun showMultiAccountExchangeTokenBottomSheet() {
        // The state source was already resolved in init. requireFragmentManager needs the fragment
        // to be attached.
        multiAccountApi.value.showExchangeTokenBottomSheet(requireFragmentManager())
    }

    /**
     * presenter is lateinit, so onCreateDialog must have run before onDestroy reaches onRetry.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter.onRetry()
    }

    /**
     * Calls finishIfHostActivity after the superclass handles the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        finishIfHostActivity()
    }

    /**
     * The sign-in view's own calls: the continue button shows the loading and the enabled state;
     * messages and dialogs go to the host activity as every sign-in screen's do.
     */
    override fun setLoading(isLoading: Boolean) = continueButton.setLoading(isLoading)

    /**
     * Only the continue button's enabled flag changes; its loading state is left as it is.
     */
    override fun setSubmitEnabled(isSubmitEnabled: Boolean) {
        continueButton.isEnabled = isSubmitEnabled
    }

    /**
     * A new ActivityAuthView is built over the host activity for each call, and this
     * showErrorDialog and the showDialog below do the same; the sheet keeps no reference to any of
     * them.
     */
    override fun showMessage(msg: String) = ActivityAuthView(requireActivity()).showMessage(msg)

    override fun showDialog(
        title: String,
        message: String,
        positiveButton: String,
        positiveAction: (() -> Unit)?,
        negativeButton: String?,
        negativeAction: (() -> Unit)?,
        cancelable: Boolean,
        dismissAction: (() -> Unit)?,
        cancelAction: (() -> Unit)?
    ) = ActivityAuthView(requireActivity()).showDialog(
        title, message, positiveButton, positiveAction, negativeButton, negativeAction, cancelable, dismissAction, cancelAction
    )

    override fun showErrorDialog(errorMessage: String, positiveAction: (() -> Unit)?, negativeAction: (() -> Unit)?) =
        ActivityAuthView(requireActivity()).showErrorDialog(errorMessage, positiveAction, negativeAction)

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
