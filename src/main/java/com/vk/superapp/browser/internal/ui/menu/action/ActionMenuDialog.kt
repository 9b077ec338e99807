package com.vk.superapp.browser.internal.ui.menu.action

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewtarget.ToggleSetting
import banner.PersonalBannerData
import com.google.android.gms.measurement.internal.HorizontalActionsOnboarding
import com.vk.core.ui.adapter.RecyclerViewState
import com.vk.core.ui.bottomsheet.ModalBottomSheet
import com.vk.core.util.Screen
import com.vk.superapp.api.contract.DefaultSuperappApi
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.requests.app.AppsListRequest
import com.vk.superapp.bridges.SuperappAnalyticsBridge
import com.vk.superapp.browser.internal.cache.BrowserState
import com.vk.superapp.browser.ui.VkBrowserView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * The browser's action menu sheet for the app its [container] shows: [show] builds the menu from the
 * app's data (the main list builder) and lists its header and other actions; a tapped action closes
 * the sheet and goes to [actionDispatcher]. The app's banner (`apps.getActionMenuBanner`) joins the
 * list once it comes ([PersonalBannerHandler]), and so do the apps recommended with it
 * (`apps.getRecommendations`, [OnRecommendationsLoaded]), a row whose apps open
 * in the browser when tapped.
 */
internal class ActionMenuDialog(override val container: VkBrowserView) : ActionMenuListener {

    val context: Context get() = container.context

    val actionDispatcher: ActionDispatcher = OtherActionDispatcher(this)

    override val appBridgeState: BrowserState get() = container.browser.state

    override val app: WebApiApplication get() = container.presenter.requireApp()

    override var closeCause: SuperappAnalyticsBridge.ActionMenuCloseCause? = null

    override val config = object : ActionMenuListener.MenuConfig {
        override fun isWideScreen(): Boolean = Screen.isTablet(context)
    }

    /** The hint over the recommend action is off: nothing says when it shows. */
    val onboardingEnabled: Boolean = false

    val recommendationOnboardingShown: Boolean? = null

    var bottomSheet: ModalBottomSheet? = null
        private set

    var bannerRequested: Boolean = false

    var banner: PersonalBannerData? = null

    private var menuAdapter: MenuActionsAdapter? = null

    private var bannerRequest: Disposable? = null

    /** The recommended apps and their row's title, once they have come; a failed request asks again at the next [show]. */
    var recommendations: List<RecommendationItem>? = null

    var recommendationsTitle: String? = null

    var recommendationsReady: Boolean = false

    var recommendationsRequested: Boolean = false

    /** Told when the recommendations come empty or fail; nothing listens here. */
    var emptyStateListener: EmptyStateListener? = null

    /** The presenter's flags its suppliers read ([HasNewItemsSupplier], ...); nothing sets them here. */
    var hasNewItems: Boolean? = null

    var onboardingShown: Boolean? = null

    var recommendationsEnabled: Boolean? = null

    private var recommendationsRequest: Disposable? = null

    /** The last scroll state reported for the menu's list ([HorizontalActionsStateListener]); nothing reports it here. */
    var recyclerViewState: RecyclerViewState? = null

    interface EmptyStateListener {
        fun onEmptyRecommendations()
    }

    /** The rows the page asked to leave out of this showing (VKWebAppShowActionMenu); none from the menu button. */
    private var disabledActions: List<OtherAction> = emptyList()

    fun show(disabled: List<OtherAction> = emptyList()) {
        disabledActions = disabled
        val menuAdapter = MenuActionsAdapter(this, actionDispatcher, HorizontalActionsOnboarding(this)).also { menuAdapter = it }
        menuAdapter.data = buildItems()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = menuAdapter
        }
        bottomSheet = ModalBottomSheet.Builder(context).setView(list).show(TAG)
        if (!bannerRequested) {
            bannerRequest = DefaultSuperappApi.App().getActionMenuBanner(app.id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(PersonalBannerHandler(this)) { }
        }
        if (!recommendationsRequested) {
            val request = AppsListRequest("apps.getRecommendations")
            request.params["app_id"] = app.id.toString()
            recommendationsRequest = request.toObservable(Schedulers.io())
                .map(RecommendationsMapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(OnRecommendationsLoaded(this), OnRecommendationsError(this))
        }
    }

    /** Lists the menu again with what has come since it was shown. */
    fun updateView() {
        val menuAdapter = menuAdapter ?: return
        menuAdapter.data = buildItems()
        menuAdapter.notifyDataSetChanged()
    }

    private fun buildItems(): List<ActionMenuItem> {
        val app = container.presenter.requireApp()
        val state = ActionMenuState(
            app, false, false, false, false, app.isFavorite, recommendations, recommendationsTitle,
            ToggleSetting(appBridgeState.data.isDebugEnabled, OtherAction.DISABLE_DEBUG, OtherAction.ENABLE_DEBUG),
            ToggleSetting(app.isFavorite, HorizontalAction.REMOVE_FROM_FAVORITES, HorizontalAction.ADD_TO_FAVORITES),
            null,
            ToggleSetting(false, OtherAction.DISALLOW_NOTIFICATIONS, OtherAction.ALLOW_NOTIFICATIONS),
            ToggleSetting(app.isGame, OtherAction.DELETE_GAME, OtherAction.DELETE_APP),
            ToggleSetting(false, OtherAction.REMOVE_FROM_PROFILE, OtherAction.ADD_TO_PROFILE),
            ToggleSetting(app.isBadgesAllowed == true, OtherAction.DISALLOW_BADGES, OtherAction.ALLOW_BADGES),
            ToggleSetting(app.isRecommended == true, HorizontalAction.REMOVE_FROM_RECOMMENDATION, HorizontalAction.ADD_TO_RECOMMENDATION),
            ToggleSetting(false, OtherAction.REMOVE_FROM_FAVE, OtherAction.ADD_TO_FAVE),
            banner,
        )
        return MainActionListBuilder().buildActions(state).filterNot { it is ActionMenuItem.OtherActionsItem && it.action in disabledActions }
    }

    fun dismiss() {
        bannerRequest?.dispose()
        recommendationsRequest?.dispose()
        bottomSheet?.dismiss()
        bottomSheet = null
        menuAdapter = null
    }

    override fun onOtherActionClick(action: OtherAction) {
        dismiss()
        MenuActionClickHandler(this, action).invoke()
    }

    /**
     * Closes the sheet. Share shares the page's address through the view's [SharingController]
     * (the page hears the share); the favourites and recommendation toggles do nothing.
     */
    override fun onActionSelected(action: HorizontalAction) {
        dismiss()
        if (action == HorizontalAction.SHARE) {
            container.sharingController.callShare(app, container.presenter.getUrl(), false)
        }
    }

    companion object {
        const val TAG = "vk_action_menu"
    }
}
