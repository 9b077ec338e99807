/*
 * Asks the server which action to offer the user for the current mini app, then shows it as a
 * bottom sheet, a snackbar, a notifications permission request or a personal discount, and builds
 * and pins home screen shortcuts. loadSuggestion starts the request; SuggestionSubscriber stores
 * its subscription, and SuggestionReceiver stores the result and either shows it at once or sets
 * suggestionPending. The fields suggestion, suggestionSubscription, actionShown, isResumed and
 * suggestionPending are shared by these steps. A suggestion must be loaded before showSuggestion
 * can show anything. Once a suggestion has been shown, actionShown makes every later
 * showSuggestion call reject.
 */
package com.vk.superapp.browser.internal.ui.shortcats

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.widget.TextView

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.view.ViewCompat

import com.vk.core.snackbar.VkSnackbar
import com.vk.core.util.LauncherChecker
import com.vk.core.util.Screen
import com.vk.stat.scheme.SchemeStat
import com.vk.superapp.api.dto.app.AppLifecycleEvent
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.api.internal.requests.app.AddActionSuggestion
import com.vk.superapp.bridges.SuperappUiRouterBridge
import com.vk.superapp.bridges.dto.WebAppBottomSheetData
import com.vk.superapp.browser.R
import com.vk.superapp.browser.internal.bridges.BridgeErrors
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.internal.delegates.presenters.VkUiPresenter
import com.vk.superapp.browser.ui.ActivityProvider
import com.vk.superapp.browser.ui.router.StackSuperrappUiRouter
import com.vk.superapp.browser.utils.Stopwatch
import com.vk.superapp.core.utils.ThreadUtils
import com.vk.superapp.core.utils.WebLogger
import com.vk.superapp.js.bridge.events.EventNames

import bridges.SuperappBridges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import presenter.VkBrowserPresenter
import results.JsErrorResult

import java.util.UUID
import java.util.concurrent.TimeUnit

import kotlin.math.max

/**
 * Контроллер получения с сервера и показа пользователю подсказки о возможности добавить
 * мини-приложение на рабочий стол
 */
class ActionController(
    activityHost: ActivityProvider,
    presenter: VkUiPresenter,
    val browserBridge: JsVkBrowserCoreBridge,
) {
    /**
     * Holds the constructor's ActivityProvider, so the casts back to ActivityProvider elsewhere in
     * the class succeed.
     */
    val activityHost: ActionHost = activityHost
    /**
     * Cast at construction, so a VkUiPresenter of any other type fails here with
     * ClassCastException.
     */
    val presenter: VkBrowserPresenter = presenter as VkBrowserPresenter
    val throttle = Stopwatch()
    /**
     * Becomes true after showSuggestion runs any action branch except NONE, and it is never reset
     * in this class.
     */
    var actionShown = false
    /**
     * Holds the last server suggestion, or the local ADD_TO_MAIN_SCREEN one that createShortcut
     * sets; while it is non-null, loadSuggestion sends no new request.
     */
    var suggestion: AddActionSuggestion? = null
    /**
     * Set as soon as the request is subscribed, so a second loadSuggestion call made while the
     * first is in flight returns early.
     */
    var suggestionSubscription: Disposable? = null

    /**
     * SuggestionReceiver reads this flag to choose between showing a suggestion now and marking it
     * pending.
     */
    var isResumed: Boolean = false
    /**
     * Keeps the last snackbar created for RECOMMENDATION_FROM_NOTIFICATION.
     */
    var snackbar: VkSnackbar? = null
    /**
     * True when a showable suggestion arrived while isResumed was false, and false when it was
     * shown immediately.
     */
    var suggestionPending: Boolean = false

    /**
     * Gets a new random id on every successful icon load in createShortcut; that id becomes part
     * of the shortcut id.
     */
    var pendingShortcut: ShortcutPendingData? = null

    /**
     * Minimal view of the host; the class still expects the concrete ActivityProvider for
     * browserView and getActivity.
     */
    interface ActionHost {
        fun getActivity(): Activity?
    }

    companion object {
        /**
         * 10 seconds, which is 10000 ms.
         */
        private val SNACKBAR_DURATION = TimeUnit.SECONDS.toMillis(10)

        /**
         * Either the stored result or the live subscription is enough to skip the call, so at most
         * one request runs per controller until both are cleared.
         */
        private fun loadSuggestion(controller: ActionController) {
            // Не запрашиваем, если уже запросили
            if (controller.suggestion != null || controller.suggestionSubscription != null) {
                return
            }

            // The request is keyed by the app id and the current URL of the presenter.
            val needSuggestionRequest = SuperappBridges
                .getApiBridge()
                .app
                .needToShowAction(
                    controller.presenter.getAppId(),
                    controller.presenter.getUrl()
                )

            // doOnSubscribe stores the disposable before any result can arrive, which closes the
            // duplicate-request window. Results go to SuggestionReceiver and errors only to
            // WebLogger.e.
            needSuggestionRequest.doOnSubscribe(SuggestionSubscriber(controller))
                .doFinally(ResetSuggestionRunnable(controller))
                .subscribe(SuggestionReceiver(controller), WebLogger::e)
        }
    }

    /**
     * Returns silently when there is no activity. Otherwise it builds the icon on the io scheduler
     * and switches to the main thread to build the shortcut and request that it be pinned.
     */
    fun createShortcut(source: ShortcutPendingData.ShortcutSource) {
        val activityProvider = activityHost as ActivityProvider
        val activity = activityProvider.getActivity() ?: return
        val app = presenter.requireApp()
        val disposables = activityProvider.browserView.disposables
        // defer runs the icon factory only on subscription, so the bitmap work happens on the io
        // thread rather than at the call site.
        val shortcutInfoSingle = Single.defer(ShortcutIconSingleFactory(app, activity))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
        val observer = ConsumerSingleObserver<AppShortcutInfo>(
            { shortcutInfo ->
                suggestion = AddActionSuggestion(false, false, 0L, AddActionSuggestion.Action.ADD_TO_MAIN_SCREEN, "")
                pendingShortcut = ShortcutPendingData(id = UUID.randomUUID().toString(), source = source)
                val context: Context = activity
                val shortcutApp = shortcutInfo.app
                // For app id 42 this gives "web_app_42_" followed by the new UUID, so pinning
                // twice produces two different ids.
                val shortcutId = "web_app_" + shortcutApp.id + "_" + pendingShortcut?.id
                // бридж ярлыков должен быть инициализирован до закрепления ярлыка
                SuperappBridges.superappShortcutBridge
                // The launcher starts ShortcutActivity with the app id and the ref "home_screen".
                val intent = Intent(context, ShortcutActivity::class.java)
                    .putExtra("app_id", shortcutApp.id)
                    .setAction("android.intent.action.VIEW")
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("ref", "home_screen")
                val shortcut = ShortcutInfoCompat.Builder(context, shortcutId)
                    .setShortLabel(shortcutApp.title)
                    .setLongLabel(shortcutApp.title)
                    .setIcon(shortcutInfo.icon)
                    .setIntent(intent)
                    .build()
                // An explicit receiver restricted to this package, so only ShortcutSuccessReceiver
                // gets the callback.
                val successIntent = Intent(context, ShortcutSuccessReceiver::class.java)
                successIntent.setPackage(context.applicationContext.packageName)
                val intentSender = PendingIntent.getBroadcast(context, 1, successIntent, 201326592).intentSender
                // The launcher shows its own confirmation; the intentSender is fired only if the
                // shortcut is actually pinned.
                ShortcutManagerCompat.requestPinShortcut(context, shortcut, intentSender)
            },
            WebLogger::e
        )
        shortcutInfoSingle.subscribe(observer)
        // Tied to the browser view's disposables, so the icon load is cancelled along with them.
        disposables.add(observer)
    }

    /**
     * Posted to the UI thread so that the controller's fields are only touched from one thread.
     */
    fun loadSuggestionAsync() {
        ThreadUtils.runOnUiThread {
            loadSuggestion(this)
        }
    }

    fun reloadSuggestionIfNeeded() {
        ThreadUtils.runOnUiThread {
            val app = presenter.getApp()
            // Loads when the app is not installed or has actions enabled. For example, an
            // installed app with actions disabled gets no request, and a null app is skipped.
            if (app != null && (!app.isInstalled || app.isActionsEnabled)) {
                loadSuggestion(this)
            }
        }
    }

    /**
     * Texts differ for community and user apps. Cancel and the secondary button both send the same
     * AddToHomeScreen failure to the JS bridge; the primary button creates the shortcut.
     */
    fun showAddToHomeSheet(activity: Activity, source: ShortcutPendingData.ShortcutSource) {
        val title = if (presenter.isCommunity()) {
            activity.getString(R.string.vk_apps_add_to_home_desc_community, presenter.getApp()?.title)
        } else {
            activity.getString(R.string.vk_apps_add_to_home_desc_user, presenter.getApp()?.title)
        }

        val primaryActionTitle = if (presenter.isCommunity()) {
            activity.getString(R.string.vk_apps_browser_add_to_home_group)
        } else {
            activity.getString(R.string.vk_apps_browser_add_to_home)
        }

        // Picks the icon variant for 72dp and falls back to an empty URL when there is no app or
        // icon.
        val imagePhotoUrl: String = presenter.getApp()?.icon?.getImageByWidth(Screen.dp(72))?.url ?: ""

        val data = SuperappUiRouterBridge.SheetConfigurator.AddToHomeScreen(
            photoUrl = imagePhotoUrl,
            title = title,
            primaryActionTitle = primaryActionTitle
        )

        // The UI router bridge must be a StackSuperrappUiRouter, otherwise this cast throws.
        with(SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>) {

            showSheet(data, object : WebAppBottomSheetData.Callback {
                override fun onCancel() {
                    browserBridge.sendEventFailed(
                        EventNames.AddToHomeScreen,
                        JsErrorResult(BridgeErrors.create(EventNames.AddToHomeScreen, browserBridge, null), 1)
                    )
                }

                override fun onPrimaryClick() {
                    // Only sheets opened from a server suggestion count as auto-add clicks in
                    // analytics; BRIDGE-opened sheets are not tracked.
                    if (source == ShortcutPendingData.ShortcutSource.REQUEST) {
                        presenter.getAnalytics()?.trackEvent(SchemeStat.TypeMiniAppItem.Type.AUTO_ADD_TO_HOME_SCREEN_CLICK)
                    }

                    createShortcut(source)
                }

                override fun onSecondaryClick() {
                    browserBridge.sendEventFailed(
                        EventNames.AddToHomeScreen,
                        JsErrorResult(BridgeErrors.create(EventNames.AddToHomeScreen, browserBridge, null), 1)
                    )
                }

            })
        }
    }

    /**
     * Every early rejection calls onSuggestionRejected. The NONE branch returns without calling it
     * and without setting actionShown, so a later call can still show something.
     */
    fun showSuggestion(event: AppLifecycleEvent, onSuggestionRejected: (() -> Unit)?) {
        val activityProvider = activityHost as ActivityProvider
        val activity = activityProvider.getActivity()
        if (activity == null || actionShown) {
            onSuggestionRejected?.invoke()
            return
        }

        // Rejects when nothing is loaded, and rejects RECOMMEND and
        // RECOMMENDATION_FROM_NOTIFICATION when the app is already a favorite.
        if (suggestion != null) {
            if (
                (suggestion?.action == AddActionSuggestion.Action.RECOMMEND ||
                    suggestion?.action == AddActionSuggestion.Action.RECOMMENDATION_FROM_NOTIFICATION) &&
                (
                    presenter.getApp()?.isFavorite == true &&
                        presenter.getApp()?.isFavorite != null
                    )
            ) {
                onSuggestionRejected?.invoke()
                return
            }
        } else {
            onSuggestionRejected?.invoke()
            return
        }

        when (suggestion?.action) {
            AddActionSuggestion.Action.RECOMMEND -> {
                // requestToStartApp вызывается только на событии onStart
                if (event != AppLifecycleEvent.ON_START || !presenter.getView().requestToStartApp()) {
                    val title = activity.getString(R.string.vk_apps_browser_app_added_to_favorites)
                    val subTitle = activity.getString(R.string.vk_apps_browser_add_to_home_desc_short)
                    val data = SuperappUiRouterBridge.SheetConfigurator.Recommendation(title, subTitle)

                    with(SuperappBridges.getUiRouterBridge() as StackSuperrappUiRouter<*>) {

                        showSheet(data, HomeScreenSheetListener(this@ActionController))
                    }
                }
            }
            AddActionSuggestion.Action.ADD_TO_MAIN_SCREEN -> {
                showAddToHomeSheet(activity, ShortcutPendingData.ShortcutSource.REQUEST)
            }
            AddActionSuggestion.Action.RECOMMENDATION_FROM_NOTIFICATION -> {
                val notificationText = suggestion?.text

                // With null text no snackbar appears, yet the suggestion is still marked shown and
                // reported.
                if (notificationText != null) {
                    val view = activity.layoutInflater.inflate(R.layout.vk_superapp_banner_add_to_home, null)
                    // requireViewById throws if the inflated layout lacks suggestion_view.
                    view?.let { ViewCompat.requireViewById<TextView>(it, R.id.suggestion_view).text = notificationText }
                    snackbar = VkSnackbar.Builder(activity)
                        .apply {
                            setContentView(view)
                            setShowDuration(SNACKBAR_DURATION)
                            setMargin(Screen.dp(8))
                        }
                        .create().apply {
                            show(activity.window)
                        }
                }
            }
            AddActionSuggestion.Action.NOTIFICATIONS_AUTO_PERMISSION -> {
                // The app flag is set before the permission request is made, whatever the user
                // then answers.
                presenter.requireApp().areNotificationsEnabled = true
                presenter.getView().requestNotificationsPermission(presenter.isCommunity())
            }
            AddActionSuggestion.Action.PERSONAL_DISCOUNT -> {
                val text = suggestion?.text
                if (text != null) {
                    presenter.getView().showPersonalDiscount(text)
                }
            }
            AddActionSuggestion.Action.NONE -> {
                return
            }
            else -> Unit
        }

        // Reached by every branch except NONE, including branches that displayed nothing.
        actionShown = true

        val appId = presenter.getAppId()
        // suggestion was checked non-null above and is not reassigned in this method.
        val actionType = suggestion!!.action.value
        // Tells the server which action was shown for which lifecycle event. The Boolean result is
        // ignored and errors are only logged.
        SuperappBridges
            .getApiBridge()
            .app
            .setActionShown(appId, event, actionType)
            .subscribe(ResultIgnorer, WebLogger::e)
            .also { activityProvider.browserView.disposables.add(it) }
    }

    /**
     * Decides per action type; a null suggestion, NONE and unknown actions give false.
     */
    fun canShowSuggestion(): Boolean {
        if (suggestion?.action == AddActionSuggestion.Action.RECOMMEND) return true
        // A shortcut is offered only when there is an activity, the launcher supports pinning, and
        // this app has no pinned shortcut yet.
        if (suggestion?.action == AddActionSuggestion.Action.ADD_TO_MAIN_SCREEN) {
            val activity = (activityHost as ActivityProvider).getActivity()
            if (
                activity != null &&
                LauncherChecker.isHomeLauncherSupported(activity) &&
                !PinnedShortcuts.hasPinnedShortcut(activity, presenter.getAppId(), null)
            ) return true
        }
        if (suggestion?.action == AddActionSuggestion.Action.RECOMMENDATION_FROM_NOTIFICATION) return true
        // Offered only while notifications are not yet allowed for the app.
        if (suggestion?.action == AddActionSuggestion.Action.NOTIFICATIONS_AUTO_PERMISSION &&
            !presenter.isNotificationsAllowed()
        ) {
            return true
        }
        if (suggestion?.action == AddActionSuggestion.Action.PERSONAL_DISCOUNT) return true

        return false
    }

    /**
     * Uses the BRIDGE source, so a primary click here is not tracked as an auto-add click.
     */
    fun showAddToHomeSheetAsync() {
        ThreadUtils.runOnUiThread {
            (activityHost as ActivityProvider).getActivity()?.let { activity ->
                showAddToHomeSheet(activity, ShortcutPendingData.ShortcutSource.BRIDGE)
            }
        }
    }

    /**
     * Pads the bitmap on every side by 20% of its larger dimension, so adaptive icon masking does
     * not cut off the original image. For a 100x80 bitmap the offset is 20, the canvas is 140x120,
     * and the image is drawn at (20, 20).
     */
    internal class ShortcutIconMapper(private val app: WebApiApplication) :
        (@JvmSuppressWildcards Bitmap) -> AppShortcutInfo {
        override fun invoke(bitmap: Bitmap): AppShortcutInfo {
            val offset = (max(bitmap.width, bitmap.height) * 0.2).toInt()
            val highlightedBitmap = Bitmap.createBitmap(
                bitmap.width + 2 * offset,
                bitmap.height + 2 * offset,
                bitmap.config ?: Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(highlightedBitmap)
            canvas.drawColor(Color.TRANSPARENT)
            canvas.drawBitmap(bitmap, offset.toFloat(), offset.toFloat(), null)

            val asDynamicIcon =
                IconCompat.createWithAdaptiveBitmap(highlightedBitmap)
            return AppShortcutInfo(app, asDynamicIcon)
        }
    }

    /**
     * Consumes the setActionShown result, which this class does not need.
     */
    private object ResultIgnorer : (@JvmSuppressWildcards Boolean) -> Unit {
        override fun invoke(result: Boolean) = Unit
    }

    private class SuggestionSubscriber(private val controller: ActionController) :
        (@JvmSuppressWildcards Disposable) -> Unit {
        /**
         * Stores the disposable on the controller and adds it to the browser view's disposables,
         * so the request is cancelled along with them.
         */
        override fun invoke(disposable: Disposable) {
            controller.suggestionSubscription = disposable
            (controller.activityHost as ActivityProvider).browserView.disposables.add(disposable)
        }
    }

    private class SuggestionReceiver(private val controller: ActionController) : (@JvmSuppressWildcards AddActionSuggestion) -> Unit {
        /**
         * The suggestion is stored even when it is not shown. It is shown only when
         * showShortcutDialog is set and canShowSuggestion agrees, using ON_START as the event.
         */
        override fun invoke(suggestion: AddActionSuggestion) {
            controller.suggestion = suggestion

            if (suggestion.showShortcutDialog) {
                if (controller.canShowSuggestion()) {
                    if (controller.isResumed) {
                        controller.suggestionPending = false
                        controller.showSuggestion(AppLifecycleEvent.ON_START, null)
                    } else {
                        controller.suggestionPending = true
                    }
                }
            }
        }
    }
}
