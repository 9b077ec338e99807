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
import com.vk.auth.main.AuthResultListener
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
import api.request.SuperappBridgeHelper
import com.vk.superapp.ui.shimmer.Shimmer
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout
import config.VkHosts
import io.reactivex.rxjava3.internal.functions.Functions
import util.ApiMapper

class OdnoklassnikiToVkcFragment : ContextWrappingBaseActivity(), OdnoklassnikiView {
    private val layoutId: Int = 2131624376
    private lateinit var presenter: OdnoklassnikiToVkcPresenter
    /**
     * Reported to every auth callback when the dialog is dismissed. It stays USER_DISMISS unless
     * authListener sees an account selected first.
     */
    private var migrationResult: VkMigrationResult = VkMigrationResult.USER_DISMISS
    private lateinit var avatar: VkAuthUserAvatarView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var checkbox: AppCompatCheckBox
    private lateinit var shimmer: ShimmerFrameLayout
    private lateinit var errorView: View
    private lateinit var errorButton: VkLoadingButton
    private lateinit var loginButton: VkLoadingButton
    private lateinit var recycler: RecyclerView
    private lateinit var adapter: OdnoklassnikiUsersAdapter
    private lateinit var legalNotes: TextView
    private lateinit var termsMore: View
    private lateinit var dividerView: View
    private lateinit var headerView: View
    private lateinit var footerView: View
    private lateinit var supportButton: View
    private lateinit var toolbar: VkAuthToolbar
    private lateinit var chain: View
    val termsListener: TermsScreen = object : TermsScreen {
        override fun openTerms() {
            val uri: Uri = Uri.parse(Uri.parse(AuthLibBridge.getTermsUrl()).toString())
            (SuperappBridges.getUiRouter() as SuperappBridgeHelper).openLink(requireContext(), uri)
        }

        override fun close() {
            val uri: Uri = Uri.parse(Uri.parse("https://id." + VkHosts.domain + "/privacy").toString())
            (SuperappBridges.getUiRouter() as SuperappBridgeHelper).openLink(requireContext(), uri)
        }
    }
    val authListener: AuthResultListener = object : AuthResultListener {
        override fun onAccountSelected(authResult: AuthAccount) {
            // Set before dismissing so that onDismiss reports AUTH_CONFIRM rather than the default
            // USER_DISMISS.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = OdnoklassnikiToVkcPresenter(requireContext(), this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        var bottomSheetDialog = BottomSheetDialog(requireContext(), R.style.VkBottomSheetDialogTheme)
        // The sheet is forced to the expanded state each time it is shown. The lookup can return
        // null, and then the sheet keeps its default state.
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
        // The choice-result subscription added in onViewCreated lives in these disposables, so it
        // ends with the fragment rather than with its view.
        presenter.disposables.dispose()
    }

    override fun onDestroyView() {
        // Undoes the registration made in onViewCreated. Without it, a destroyed view would keep
        // receiving account selections.
        AuthCallbackRegistry.removeCallback(authListener)
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Callbacks hear the result before super.onDismiss runs. Every way of closing the dialog,
        // including the toolbar and a selected account, passes through here.
        VkClientAuthLib.forEachCallback { it.onMigrationResult(migrationResult) }
        super.onDismiss(dialog)
    }

    fun showShimmer() {
        errorView.show()
        chain.setGone()
        recycler.setGone()
        loginButton.isEnabled = false
        shimmer.stopShimmer()
        shimmer.setGone()
    }

    fun showContent(odnoklassnikiToVkcState: OdnoklassnikiToVkcState) {
        chain.show()
        errorView.setGone()
        shimmer.stopShimmer()
        shimmer.setGone()
        // This checks the whole list, not only the first three users, so a chosen user past the
        // third still enables the button. An empty list leaves it disabled.
        loginButton.isEnabled =
            odnoklassnikiToVkcState.userList.firstOrNull { it.chosen } != null
        recycler.show()
        // At most three users are shown inline. For five users, the list has three entries,
        // selectable and expanded are both true, and the remaining two are reached through
        // onExpandClick. A single user gives selectable = false.
        val list: List<MigrationUser> = odnoklassnikiToVkcState.userList.take(3)
        adapter.selectable = list.size > 1
        adapter.expanded = list.size >= 3
        val users = adapter.users
        // The diff is computed while users still holds the old rows. Clearing it first would
        // compare the new list with itself and dispatch no changes.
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
        avatar = view.findViewById(R.id.icon)
        title = view.findViewById(R.id.title)
        subtitle = view.findViewById(R.id.subtitle)
        checkbox = view.findViewById(R.id.migration_check_button)
        shimmer = view.findViewById(R.id.shimmer)
        chain = view.findViewById(R.id.chain)
        errorView = view.findViewById(R.id.error_view)
        errorButton = view.findViewById(R.id.error_button)
        loginButton = view.findViewById(R.id.login_button)
        recycler = view.findViewById(R.id.users_recycler)
        legalNotes = view.findViewById(R.id.legal_notes)
        termsMore = view.findViewById(R.id.terms_more)
        dividerView = view.findViewById(R.id.divider)
        headerView = view.findViewById(R.id.header)
        footerView = view.findViewById(R.id.footer)
        supportButton = view.findViewById(R.id.support_button)
        toolbar = view.findViewById(R.id.toolbar)
        termsMore.setOnClickListener {
        }
        errorButton.setOnClickListener {
            presenter.retryLoadState()
        }
        val onItemClick = { migrationUser: MigrationUser ->
            presenter.selectAccount(migrationUser)
        }

        val onLogInClick = {
            RegistrationFunnel.trackScreen(SchemeStatSak.EventScreen.VKC_ACCOINT_MANY_CHOICES)
            presenter.state.run {
                // The presenter's sid becomes the session id. The started activity closes itself
                // when it finishes.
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

        val onExpandClick = {
            // The first three users are shown inline, the rest go to the bottom sheet
            val list = presenter.state.userList.drop(3)
            ChooseUserBottomSheetFragment().apply {
                // The bundle is sized for its single "users" entry.
                arguments = Bundle(1).apply {
                    putParcelableArrayList("users", list.toArrayList())
                }
            }.show(requireActivity().supportFragmentManager, "ChooseUserBottomSheetFragment")
            Unit
        }
        adapter = OdnoklassnikiUsersAdapter(
            onItemClick = onItemClick,
            logInClick = onLogInClick,
            onExpandClick = onExpandClick
        )
        loginButton.setOnClickListener(LoginButtonClickListener(this))
        TermsControllerNew(
            termsListener,
            legalNotes,
            loginButton.text.toString(),
            privacyColor = getThemeAttrData(requireContext(), R.attr.vk_status_connected_icon_foreground)
        ).a(loginButton.text.toString())
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(requireContext())
        // Updates dispatched from the diff are applied without item animations.
        recycler.itemAnimator = null
        val baseColor = getThemeAttrData(requireContext(), R.attr.vk_ui_button_secondary_primary_background)
        val highlightColor = getThemeAttrData(requireContext(), R.attr.vk_overlay_background)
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
        // With no arguments, this whole setup is skipped, including the state and the
        // choice-result subscription.
        arguments?.run {
            // initStructure is required. If it is missing, the !! throws a NullPointerException.
            val odnoklassnikiStructure = getParcelable<InitStructure>("initStructure")!!
            val appName =
                AuthLibBridge.getAuthConfig()?.appName ?: throw IllegalStateException("VkClientUiInfo.appName not initialized")

            val migrationUserInfo = VkcMigrationUserInfo(
                icon = odnoklassnikiStructure.serviceIcon,
                userName = odnoklassnikiStructure.userName,
                service = appName,
                url = odnoklassnikiStructure.avatarUrl
            )
            // The state starts with no users, so until a list arrives showContent would keep the
            // login button disabled.
            val emptyList = emptyList<MigrationUser>()
            presenter.state = OdnoklassnikiToVkcState(
                mainInformation = migrationUserInfo,
                userList = emptyList,
                agreementInfoMessage = null,
                isValid = null,
                sid = odnoklassnikiStructure.supperAppToken,
                isExpanded = null
            )
            RegistrationFunnelsTracker.setScreenShowTime(
                VkClientAuthLib.getAuthModel().getUsersStore().getUsers(false).size
            )
            presenter.renderState()
            // Results picked in ChooseUserBottomSheetFragment come back through this subject. The
            // subscription is tied to presenter.disposables.
            OdnoklassnikiEvents.resultSubject.asObservable()
                .subscribe(presenter::handleChoiceResult, Functions.e)
                .let { ApiMapper.addDisposable(presenter.disposables, it) }
        }
        // Paired with removeCallback in onDestroyView.
        AuthCallbackRegistry.addCallback(authListener)
        supportButton.setOnClickListener { SupportApi.openSupport(hostContext) }
        toolbar.setNavigationIconVisible(isVisible = true)
        // Dismissing here reports USER_DISMISS unless an account was already selected.
        toolbar.setNavigationOnClickListener {
            KeyboardUtils.hideKeyboard(it.context)
            dialog?.dismiss()
        }
        toolbar.setPicture(AuthLibBridge.getAuthCallbacks().getToolbarPicture(requireContext()))
        // Called last, after every view is bound and listeners are set.
        super.onViewCreated(view, savedInstanceState)
    }
}
