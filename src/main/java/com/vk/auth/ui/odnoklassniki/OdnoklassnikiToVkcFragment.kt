/*
 * Shows a bottom-sheet dialog that offers to move the user from a service account to a VK account.
 * It builds the presenter's first state from the passed-in "initStructure" and has the presenter
 * render it. The presenter then drives the view through showShimmer while loading and showContent
 * once a user list exists. Choices made in the separate user sheet come back through
 * OdnoklassnikiEvents.resultSubject into presenter.handleChoiceResult. migrationResult becomes
 * AUTH_CONFIRM only when authListener sees an account selected, and onDismiss reports it to every
 * GamesPayload callback. The presenter must exist (onCreate) before onViewCreated wires the views,
 * and its disposables are released in onDestroy.
 */
package com.vk.auth.ui.odnoklassniki

import account.AuthAccount
import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bridges.SuperappBridges
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.vk.auth.commonerror.delegate.CommonErrorDelegateBuilder
import com.vk.auth.commonerror.delegate.DefaultCommonApiErrorViewDelegate
import com.vk.auth.internal.AuthLibBridge
import com.vk.auth.main.AuthCallbackRegistry
import com.vk.auth.main.AuthCallback
import com.vk.auth.main.GamesPayload
import com.vk.auth.main.VkClientAuthActivity
import com.vk.auth.main.VkClientAuthLib
import com.vk.auth.migration.VkMigrationResult
import com.vk.auth.terms.TermsControllerNew
import com.vk.auth.terms.TermsScreen
import com.vk.auth.ui.ContextWrappingBaseActivity
import com.vk.auth.ui.VkAuthToolbar
import com.vk.auth.ui.VkLoadingButton
import com.vk.auth.utils.TimingCurves
import com.vk.core.extensions.getThemeAttrData
import com.vk.core.extensions.setGone
import com.vk.core.extensions.show
import com.vk.core.extensions.toArrayList
import com.vk.core.util.KeyboardUtils
import com.vk.registration.funnels.RegistrationFunnel
import com.vk.registration.funnels.RegistrationFunnelsTracker
import com.vk.stat.sak.scheme.SchemeStatSak
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import app.client.connection.Checks
import games.my.cloud.R
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import androidx.core.view.ViewCompat
import io.reactivex.rxjava3.internal.functions.Functions

class OdnoklassnikiToVkcFragment : ContextWrappingBaseActivity(), OdnoklassnikiView {
    private val layoutId: Int = R.layout.vk_ok_to_vkc_fragment
    lateinit var presenter: OdnoklassnikiToVkcPresenter
    /**
     * Value reported to GamesPayload callbacks on dismiss; it stays USER_DISMISS unless
     * authListener fires before the dialog closes.
     */
    var migrationResult: VkMigrationResult = VkMigrationResult.USER_DISMISS
    internal lateinit var avatar: VkAuthUserAvatarView
    lateinit var title: TextView
    lateinit var subtitle: TextView
    lateinit var checkbox: AppCompatCheckBox
    lateinit var shimmer: ShimmerFrameLayout
    lateinit var errorView: View
    internal lateinit var errorButton: VkLoadingButton
    internal lateinit var loginButton: VkLoadingButton
    lateinit var recycler: RecyclerView
    private lateinit var adapter: OdnoklassnikiUsersAdapter
    lateinit var legalNotes: TextView
    lateinit var termsMore: View
    lateinit var dividerView: View
    lateinit var headerView: View
    lateinit var footerView: View
    lateinit var supportButton: View
    lateinit var toolbar: VkAuthToolbar
    lateinit var chain: View
    lateinit var invalidTokenView: View
    lateinit var nestedScroll: NestedScrollView
    lateinit var buttonLayout: LinearLayout
    /**
     * Link targets for the legal notes text: openTerms opens the configured terms URL and close
     * opens the privacy page on the default domain, both through the links bridge with the current
     * context.
     */
    val termsListener: TermsScreen = object : TermsScreen {
        override fun openTerms() {
            val uri: Uri = Uri.parse(Uri.parse(AuthLibBridge.termsUrl).toString())
            SuperappBridges.getLinksBridge().openUri(requireContext(), uri)
        }

        override fun close() {
            val uri: Uri = Uri.parse(Uri.parse("https://id." + Checks.defaultDomain + "/privacy").toString())
            SuperappBridges.getLinksBridge().openUri(requireContext(), uri)
        }
    }
    val authListener: AuthCallback = object : AuthCallback {
        // Registered in onViewCreated and removed in onDestroyView, so only a selection made while
        // the view exists marks the migration as confirmed and dismisses the dialog, which in turn
        // triggers the report in onDismiss.
        override fun onAccountSelected(authResult: AuthAccount) {
            migrationResult = VkMigrationResult.AUTH_CONFIRM
            dialog?.dismiss()
        }
    }

    override fun getLayoutId()=layoutId
    override fun createErrorViewDelegate() =
        DefaultCommonApiErrorViewDelegate(
            requireContext(),
            CommonErrorDelegateBuilder()
        )

    override fun getTheme()=R.style.VkBottomSheetDialogTheme

    override fun showErrorMessage(text: String) = showToast(text)

    /**
     * The presenter is created here because onViewCreated and every click handler use it, and
     * onCreate runs before them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = OdnoklassnikiToVkcPresenter(requireContext(), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.VkBottomSheetDialogTheme)
        // Expands the sheet once it is shown so the whole content is visible rather than the peek
        // height; if the design_bottom_sheet view is not found, the default state is kept.
        bottomSheetDialog.setOnShowListener { dialog ->
            dialog as BottomSheetDialog
            val bottomSheet =
                dialog.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            if (bottomSheet != null) {
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    override fun onDestroy() {
        super.onDestroy()
        // Ends the resultSubject subscription along with anything else added to the presenter's
        // disposables, so handleChoiceResult no longer runs after destruction.
        presenter.disposables.dispose()
    }

    override fun onDestroyView() {
        AuthCallbackRegistry.remove(authListener)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Runs before super so callbacks get the final value: AUTH_CONFIRM if authListener fired,
        // otherwise USER_DISMISS. Callbacks that are not GamesPayload are skipped.
        VkClientAuthLib.forEachCallback { (it as? GamesPayload)?.onMigrationResult(migrationResult) }
        super.onDismiss(dialog)
    }

    /**
     * Loading state: hides the error, chain and list, and disables login so nothing can be
     * submitted while the placeholder animates.
     */
    fun showShimmer() {
        errorView.setGone()
        chain.setGone()
        recycler.setGone()
        loginButton.isEnabled = false
        shimmer.show()
        shimmer.startShimmer()
    }

    fun showContent(odnoklassnikiToVkcState: OdnoklassnikiToVkcState) {
        chain.show()
        errorView.setGone()
        shimmer.stopShimmer()
        shimmer.setGone()
        // Login is enabled only when at least one user in the full list has chosen set; an empty
        // list leaves it disabled.
        loginButton.isEnabled =
            odnoklassnikiToVkcState.userList.firstOrNull { it.chosen } != null
        recycler.show()
        // Only the first three users go to the adapter. With 5 users, list holds 3, selectable is
        // true and expanded is true, so the adapter can offer the expand action for the other two.
        // With 1 user, both flags are false.
        val list: List<MigrationUser> = odnoklassnikiToVkcState.userList.take(3)
        adapter.selectable = list.size > 1
        adapter.expanded = odnoklassnikiToVkcState.userList.size > 3
        val users = adapter.users
        // The diff is computed against the old contents before the shared users list is replaced
        // in place, then dispatched so only changed rows update; clearing first would compare
        // against an empty list.
        DiffUtil.calculateDiff(OdnoklassnikiUsersAdapter.UsersDiffCallback(users, list)).apply {
            users.clear()
            users.addAll(list)
            dispatchUpdatesTo(adapter)
        }
    }

    fun showToast(message: String) {
        Toast.makeText(hostContext, message, Toast.LENGTH_LONG).show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        avatar = ViewCompat.requireViewById(view, R.id.icon)
        title = ViewCompat.requireViewById(view, R.id.title)
        subtitle = ViewCompat.requireViewById(view, R.id.subtitle)
        checkbox = ViewCompat.requireViewById(view, R.id.migration_check_button)
        shimmer = ViewCompat.requireViewById(view, R.id.shimmer)
        chain = ViewCompat.requireViewById(view, R.id.chain)
        invalidTokenView = ViewCompat.requireViewById(view, R.id.invalid_token_view)
        nestedScroll = ViewCompat.requireViewById(view, R.id.nested_scroll)
        buttonLayout = ViewCompat.requireViewById(view, R.id.button_layout)
        errorView = ViewCompat.requireViewById(view, R.id.error_view)
        errorButton = ViewCompat.requireViewById(view, R.id.error_button)
        loginButton = ViewCompat.requireViewById(view, R.id.login_button)
        recycler = ViewCompat.requireViewById(view, R.id.users_recycler)
        legalNotes = ViewCompat.requireViewById(view, R.id.legal_notes)
        termsMore = ViewCompat.requireViewById(view, R.id.terms_more)
        dividerView = ViewCompat.requireViewById(view, R.id.divider)
        headerView = ViewCompat.requireViewById(view, R.id.header)
        footerView = ViewCompat.requireViewById(view, R.id.footer)
        supportButton = ViewCompat.requireViewById(view, R.id.support_button)
        toolbar = ViewCompat.requireViewById(view, R.id.toolbar)
        termsMore.setOnClickListener {
        }
        // Retry simply re-renders the presenter's current state.
        errorButton.setOnClickListener {
            presenter.renderState()
        }
        val onItemClick = { migrationUser: MigrationUser ->
            presenter.selectAccount(migrationUser)
        }

        // Starts the VK client auth activity with the state's sid and asks it to close when
        // finished; Unit is returned to match the adapter's callback type.
        val onLogInClick = {
            RegistrationFunnel.trackScreenOpen(SchemeStatSak.EventScreen.VKC_ACCOINT_MANY_CHOICES)
            presenter.state.run {
                VkClientAuthActivity.createIntent(
                    context = requireContext(),
                    sessionId = sid,
                    closeVKClientActivityOnFinish = true
                ).also { intent ->
                    activity?.startActivity(intent)
                }
            }
            Unit
        }

        // Counterpart of showContent's take(3): users from index 3 on are passed under the "users"
        // key, so with 5 users the sheet gets two. A selection there returns through
        // resultSubject.
        val onExpandClick = {
            // The first three users are shown inline, the rest go to the bottom sheet
            val list = presenter.state.userList.drop(3)
            ChooseUserBottomSheetFragment().apply {
                arguments = Bundle(1).apply {
                    putParcelableArrayList("users", list.toArrayList())
                }
            }.show(requireActivity().supportFragmentManager, "ChooseUserBottomSheetFragment")
            Unit
        }
        adapter = OdnoklassnikiUsersAdapter(
            onItemClick = onItemClick,
            onLogInClick = onLogInClick,
            onExpandClick = onExpandClick
        )
        loginButton.setOnClickListener(AppRight(this))
        // Binds termsListener to the legalNotes text and passes in the login button's text, which
        // is read once here, so that text must already be set.
        TermsControllerNew(
            termsListener,
            legalNotes,
            loginButton.getText().toString()
        )
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // With no animator, diff updates dispatched in showContent are applied to the rows without
        // item animations.
        recycler.itemAnimator = null
        val baseColor = requireContext().getThemeAttrData(R.attr.vk_ui_button_secondary_primary_background)
        val highlightColor = requireContext().getThemeAttrData(R.attr.vk_overlay_background)
        // Auto-start is off because showShimmer starts the effect and showContent stops it; each
        // 800 ms pass is followed by a 1200 ms pause.
        shimmer.setShimmer(
            Shimmer.Builder()
                .setAutoStart(false)
                .setTilt(0f)
                .apply {
                    setBaseColor(baseColor)
                    this.shimmer.highlightColor = highlightColor
                }
                .setHighlightAlfa(0.08f)
                .setBaseAlpha(1f)
                .setRepeatDelay(1200L)
                .setDuration(800L)
                .setInterpolator(TimingCurves.interpolator)
                .build()
        )
        // Without arguments, no state is set, nothing is rendered and no subscription is made. A
        // missing "initStructure" fails on !!, and a missing appName throws IllegalStateException.
        arguments?.run {
            val odnoklassnikiStructure = getParcelable<InitStructure>("initStructure")!!
            val appName =
                AuthLibBridge.authConfig.appName ?: throw IllegalStateException("VkClientUiInfo.appName not initialized")

            val migrationUserInfo = VkcMigrationUserInfo(
                serviceIcon = odnoklassnikiStructure.serviceIcon,
                fullName = odnoklassnikiStructure.userName,
                serviceName = appName,
                avatarUrl = odnoklassnikiStructure.avatarUrl
            )
            val emptyList = emptyList<MigrationUser>()
            // The first state has an empty user list and no flow type or phone, so login stays
            // disabled until a chosen user appears. supperAppToken serves as both sid and
            // sakToken.
            presenter.state = OdnoklassnikiToVkcState(
                mainInformation = migrationUserInfo,
                userList = emptyList,
                flowType = null,
                maskedPhone = null,
                sid = odnoklassnikiStructure.supperAppToken,
                sakToken = odnoklassnikiStructure.supperAppToken
            )
            presenter.renderState()
            // The subscription goes into presenter.disposables so onDestroy cancels it; errors are
            // passed to the default error consumer instead of crashing the stream.
            OdnoklassnikiEvents.resultSubject.asObservable()
                .subscribe(presenter::handleChoiceResult, Functions.ERROR_CONSUMER)
                .let { presenter.disposables.add(it) }
        }
        // Paired with the removal in onDestroyView so the listener does not outlive the view.
        AuthCallbackRegistry.add(authListener)
        supportButton.setOnClickListener { SupportApi.openSupport(hostContext) }
        toolbar.setNavigationIconVisible(visible = true)
        // Hides the keyboard and closes the dialog, after which onDismiss reports the current
        // migrationResult.
        toolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(it.context)
            dialog?.dismiss()
        }
        toolbar.setPicture(AuthLibBridge.authCallbacks.getToolbarPicture(requireContext()))
        // super is called only after all views, listeners and the initial state are set up.
        super.onViewCreated(view, savedInstanceState)
    }
}
