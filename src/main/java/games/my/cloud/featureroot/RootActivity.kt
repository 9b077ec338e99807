/*
 * Hosts the app's navigation graph, bottom bar and global error panel, and wires sign-in,
 * tracking, in-app updates, deep links and runtime permissions around them. onCreate sets up the
 * tracker, screen orientation, forced landscape density, the TV routes and VK login. It also runs
 * the SDK sign-in from the launching intent, installs a destination listener and starts coroutines
 * that reload the user and react to auth state. onResume and onStop bracket each foreground period
 * with the auth workflow's resume and refresh. checkAuth rebuilds the bottom menu for the
 * signed-in state; in SDK builds it shows tabs from the intent, and picking one finishes the
 * activity with a DESTINATION result. Errors go to the view model's showError and are rendered by
 * ObserveDataErrorHandler, and permission results reach one pending callback keyed by
 * REQUEST_PERMISSION.
 */
package games.my.cloud.featureroot

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavAction
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import analytics.AnalyticsLogger
import app.feedback.FeedbackRepository
import app.intents.IntentRepository
import com.bumptech.glide.Glide
import com.google.android.material.navigation.NavigationBarView
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.my.tracker.MyTracker
import com.vk.api.sdk.VK
import com.vk.api.sdk.auth.VKAuthenticationResult
import com.vk.api.sdk.auth.VKScope
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.ActivityHolder
import games.my.cloud.authflow.AuthWorkflow
import games.my.cloud.base.ErrorGlobalTypes
import games.my.cloud.base.exception.NoAuthException
import games.my.cloud.base.exception.NoPlanException
import games.my.cloud.base.exception.NoRegException
import games.my.cloud.deviceid.DeviceId
import games.my.cloud.featureroot.databinding.ActivityRootBinding
import games.my.cloud.interfaces.BaseNavigation
import games.my.cloud.interfaces.IPermissionRequester
import games.my.cloud.interfaces.NavGetter
import games.my.cloud.interfaces.PlanCancelPreferences
import games.my.cloud.interfaces.PlanCancelPreferencesGetter
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import dagger.Lazy
import java.io.File
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.evlatix.common.logger.Logger
import ru.evlatix.services.appstate.AppStateManagerImpl
import timber.log.Timber
import ui.zoom.ZoomLevels

@AndroidEntryPoint
class RootActivity : Hilt_RootActivity(), NavGetter, PlanCancelPreferencesGetter, IPermissionRequester {

    /**
     * The single pending permission callback; a new request replaces it, and
     * onRequestPermissionsResult invokes and clears it only for REQUEST_PERMISSION.
     */
    var prmissionRequestCallback: ((names: List<String>, result: List<Int>) -> Unit)? = null

    @Inject
    lateinit var planCancelPreferences: Lazy<PlanCancelPreferences>

    internal val viewModel by viewModels<RootViewModel>()
    /**
     * Resolved on first access from the inflated layout, so nothing may read it before
     * setContentView in onCreate; every use in onCreate comes after that call.
     */
    private val navController by lazy {
        findNavController(R.id.nav_host_fragment)
    }

    /**
     * Request code that onRequestPermissionsResult matches; results with other codes go to the
     * superclass.
     */
    val REQUEST_PERMISSION: Int = 1000

    @Inject
    lateinit var authRepository: AuthRepository

    @Inject
    lateinit var authWorkflow: AuthWorkflow

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var gamesRepository: GamesRepository

    @Inject
    lateinit var navigation: BaseNavigation

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var userRepository: UserRepository

    internal lateinit var binding: ActivityRootBinding

    /**
     * Set when the library screen is first reached and not reset here; from then on each
     * destination change starts the stat repository if it is not yet running.
     */
    private var isLibraryShown = false

    /**
     * Registered only by initVK in non-TV builds, so launchAuthVK must not be called on TV, where
     * this stays uninitialized.
     */
    private lateinit var vkAuthLauncher: ActivityResultLauncher<Collection<VKScope>>

    @Inject
    lateinit var feedbackRepository: FeedbackRepository

    @Inject
    lateinit var deviceId: Lazy<DeviceId>

    /**
     * The partner TV platform's app-state service, bound as the partner build starts; null in the
     * other builds.
     */
    internal var appStateManager: AppStateManagerImpl? = null

    private fun initVK() {
        // Registration has to happen during onCreate, before the activity starts, as the Activity
        // Result API requires; both outcomes are only logged.
        vkAuthLauncher = registerForActivityResult(VK.getVKAuthActivityResultContract()) { result ->
            when (result) {
                is VKAuthenticationResult.Success -> {
                    Timber.i("VK Auth Success")
                }
                is VKAuthenticationResult.Failed -> {
                    Timber.e("VK Auth Failed ${result.exception}")
                }
            }
        }
    }

    private fun checkUpdates() {
        // Two different BuildConfig classes are read here: the base module's TV flag and this
        // module's SDK flag; either one skips the update check.
        if (games.my.cloud.base.BuildConfig.IS_TV || BuildConfig.IS_SDK){
            return
        }
        val appUpdateManager = AppUpdateManagerFactory.create(this)
        // The update flow starts only when Play reports an available update that may be installed
        // as an immediate (blocking) update; any other answer does nothing.
        appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            ) {
                appUpdateManager.startUpdateFlow(
                    appUpdateInfo,
                    this,
                    AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                )
            }
        }
    }

    @Inject
    lateinit var intentRepository: IntentRepository

    override fun registerUser() {
        // Registration failure shows the network error with no retry callback; success does
        // nothing further here.
        lifecycleScope.launchWhenCreated {
            val registerResult = runCatching {
                userRepository.registerUser()
            }
            if (registerResult.exceptionOrNull() != null) {
                showGlobalError(ErrorGlobalTypes.NETWORK, refreshCallback = null)
            }
        }
    }

    /**
     * checkAuth and clearing the error happen only on success, the error staying while the token
     * needs a refresh. On failure the error is shown with this function as its retry callback.
     */
    internal suspend fun loadUserData(): Result<Unit> = withContext(Dispatchers.Main) {
        // Runs on Main because the onCreate collector calls it from Dispatchers.Default, while
        // checkAuth and the error calls work with activity and view model state.
        val loadUserResult = runCatching { userRepository.loadUser() }
        if (loadUserResult.isSuccess){
            checkAuth()
            // A load that ends once the token has expired (one begun before) leaves the refresh's retry panel
            if (authWorkflow.state.value !is AuthWorkflow.NeedRefresh) viewModel.clearError()
        }
        if (loadUserResult.exceptionOrNull() != null) {
            // The "userReload" tag marks this error's source, and the function reference lets the
            // panel's retry call loadUserData again.
            showGlobalError(ErrorGlobalTypes.NETWORK, "userReload", ::loadUserData)
        }
        loadUserResult
    }

    override fun launchAuthVK() {
        // An empty scope set asks VK for sign-in without extra permissions.
        vkAuthLauncher.launch(emptySet())
    }

    private fun observeData(){
        // Created for each call and handed only to this handler, which keeps the retry jobs it
        // launches.
        val errorModelObservable: MutableList<Job> = mutableListOf()

        // Shows the panel of the current error and hides it once the error is cleared; the retry
        // jobs it launches go into errorModelObservable
        val errorHandler = ObserveDataErrorHandler(this, errorModelObservable)
        // Observed with the activity as lifecycle owner, so updates stop after it is destroyed.
        viewModel.error.observe(this) { errorModel -> errorHandler(errorModel) }
    }

    private fun setupNav() {
        // The bar binding is nullable, so layouts without a bottom bar skip the wiring.
        binding.bnvRoot?.setupWithNavController(navController)
    }

    override fun provideBaseNavigation(): BaseNavigation = navigation

    override fun providePlanCancelPreferences(): PlanCancelPreferences = planCancelPreferences.get()

    override fun onResume() {
        super.onResume()
        // Resumes the auth workflow before checkAuth, so the menu is rebuilt against the
        // workflow's current state.
        authWorkflow.resume()
        checkAuth()
        // The file is read once on the IO dispatcher, its stop info is sent through the feedback
        // repository, the file is deleted and the stop info handed on to the session rating.
        val file = File(applicationContext.filesDir, "session_result.json")
        // File access runs on the IO dispatcher, off the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            if (file.exists()) {
                SessionFileUploader(file, this@RootActivity).upload()
            }
        }
    }

    override fun onStop() {
        // Pairs with authWorkflow.resume in onResume: the refresh is started as the activity
        // leaves the foreground.
        authWorkflow.startRefresh()
        super.onStop()
    }

    override fun onDestroy() {
        // Undoes navigation.bindController from onCreate's coroutine, so navigation does not keep
        // this activity's controller after it is gone.
        navigation.unbindController()
        // A screen recreated (rotated) keeps the pending link, as the launch intent is not replayed then
        if (!isChangingConfigurations) intentRepository.reset()
        (application as ActivityHolder).setActivity(null)
        super.onDestroy()
    }

    /**
     * onCreate's coroutine skips setupNav when state was saved, so the bar is wired to the
     * controller here on recreation.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setupNav()
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The theme must be set before super.onCreate to apply to the window and the inflated
        // views.
        setTheme(R.style.AppTheme)
        super.onCreate(savedInstanceState)
        (application as ActivityHolder).setActivity(this)
        // Links reach the deep-link handler through the repository, also when a screen hands one back
        intentRepository.linkHandler = { IntentDeepLinkHandler(it.dataString.orEmpty(), Regex(".*plans/{0,1}$"), this, Regex(".*plans/yandex/{0,1}$"), it).handle() }

        with(tracker){
            // Only with MyTracker: location tracking on, purchase autotracking off, launch tracked
            // manually, then user params filled in the background and flushed.
            if (trackerType == Tracker.TrackerType.MyTracker){
                val params = MyTracker.getTrackerParams()
                val trackerConfig = MyTracker.getTrackerConfig()
                trackerConfig.setTrackingLocationEnabled(true)
                trackerConfig.setAutotrackingPurchaseEnabled(false)
                MyTracker.setDebugMode(false)
                MyTracker.initTracker("YOUR_MYTRACKER_SDK_KEY", application)
                MyTracker.trackLaunchManually(this@RootActivity)
                lifecycleScope.launch(Dispatchers.IO) {
                    MyTracker.setDebugMode(false)
                    try {
                        val profile = userRepository.getUserProfileInfo()
                        params.customUserId = profile.id
                        params.email = profile.email
                    }
                    catch (_: Exception){
                        // The profile is optional for tracking; the device id is still sent
                    }
                    // The device id is set whether or not the profile loaded.
                    params.mrgsId = deviceId.get().getFirstNotNull()
                    // Resolves to the tracker's flush from the enclosing with block, sent once the
                    // params are filled.
                    flush()
                }
            }
        }
        // Phones are locked to portrait; tablets and large screens keep the default orientation.
        if (!resources.getBoolean(R.bool.is_tablet) && !resources.getBoolean(R.bool.is_large_screen)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // In this partner build the immersive flag is added to the existing UI flags, and the
        // app-state service is created.
        if (BuildConfig.IS_SBER){
            window
                .decorView.systemUiVisibility = (window
                .decorView.systemUiVisibility
                    or View.SYSTEM_UI_FLAG_IMMERSIVE)
            appStateManager = AppStateManagerImpl(applicationContext, Logger.create("AppState"))
        }


        // Forced scaling for landscape non-TV screens. sizeInches is the physical diagonal from
        // xdpi/ydpi, and dpiAdapt the measured pixels per inch along it. A 1920x1080 screen at 160
        // xdpi and ydpi gives 12 by 6.75 inches, a 13.77-inch diagonal, 2202.9 pixels and dpiAdapt
        // 160. With densityDpi 240 the ratio is 1.5, at least 1.3, so the density becomes 160/160
        // = 1.0, snapped to the nearest zoom level.
        if ((resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) && !BuildConfig.IS_TV) {
            val metricsHelper = DisplayMetrics()
            // 'windowManager.defaultDisplay' is deprecated starting from API 30, but we still
            // use it for backward compatibility.
            @Suppress("DEPRECATION")
            this.windowManager.defaultDisplay.getRealMetrics(metricsHelper)
            val suitableZoomLevels = ZoomLevels.zoomLevels
            val sizeInches = sqrt((metricsHelper.heightPixels / metricsHelper.ydpi).pow(2).toDouble() + (metricsHelper.widthPixels / metricsHelper.xdpi).pow(2))
            val dpi = metricsHelper.densityDpi
            val pixDiag = sqrt(((metricsHelper.heightPixels).toDouble().pow(2.0)) + ((metricsHelper.widthPixels).toDouble().pow(2.0)))
            val dpiAdapt = pixDiag / sizeInches
            if (dpi / dpiAdapt >= 1.3){
                val density = dpiAdapt / 160
                // Picks the zoom level closest to the computed density
                var suitableFactorIndex = 1
                var minDiff = Double.MAX_VALUE
                // The strict comparison keeps the first of equally close levels.
                suitableZoomLevels.forEachIndexed { index, level ->
                    val diff = abs(density - level)
                    if (diff < minDiff) {
                        suitableFactorIndex = index
                        minDiff = diff
                    }
                }
                val factor = suitableZoomLevels[suitableFactorIndex].toFloat()
                // Writing the factor to both density and scaledDensity scales dp and sp units
                // alike; only the activity's resources metrics are changed.
                metricsHelper.density = factor
                metricsHelper.scaledDensity = factor
                resources.displayMetrics.density = metricsHelper.density
                resources.displayMetrics.scaledDensity = metricsHelper.scaledDensity
                Timber.d("Forced scaling enabled, scaling factor: $factor")
            }
        }

        binding = ActivityRootBinding.inflate(layoutInflater)
        setContentView(binding.root)
        if (BuildConfig.IS_TV) {
            // The TV app's routes in the shared graph: from the splash to the TV onboarding, and
            // sign-in by the TV code screen
            with(navController.graph) {
                // The !! asserts that these nodes exist in the graph. The splash action keeps its
                // nav options but now leads to the TV onboarding, and the auth graph starts at the
                // TV code screen.
                val splash = findNode(R.id.splashFragment)!!
                val toOnboarding = splash.getAction(R.id.action_splashFragment_to_onBoardFragment)!!
                splash.putAction(R.id.action_splashFragment_to_onBoardFragment, NavAction(R.id.onboardingTVFragment, toOnboarding.navOptions))
                (findNode(R.id.auth_graph) as NavGraph).setStartDestination(R.id.authTVFragment)
            }
        }
        if (!BuildConfig.IS_TV) {
            // Only non-TV builds register the VK login launcher.
            initVK()
        }

        lifecycleScope.launch {
            if (BuildConfig.IS_SDK) {
                val interopAuthCode =
                    intent.extras?.getString("AUTH_CODE", null)
                // A launch carrying a new auth code signs out an existing session, so the code is
                // used for a fresh sign-in.
                if (interopAuthCode != null && authRepository.isAuthorized) {
                    authRepository.logout()
                }
            }

            // Unauthorized SDK launches get a white, fixed-height, icon-only bar with 36dp icons
            // before the sign-in attempt.
            if (BuildConfig.IS_SDK && !(authRepository.isAuthorized)) {
                binding.bnvRoot?.setBackgroundResource(R.color.white)
                binding.bnvRoot?.let {
                    it.layoutParams = it.layoutParams.apply {
                        height = resources.getDimension(R.dimen.bottom_nav_height).toInt()
                    }
                }
                binding.bnvRoot?.itemIconSize = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 36.0F, resources.displayMetrics).toInt()
                binding.bnvRoot?.labelVisibilityMode = NavigationBarView.LABEL_VISIBILITY_UNLABELED

                val interopAuthCode = intent.extras?.getString("AUTH_CODE", null)
                // Without an auth code there is nothing to sign in with, so the network error
                // shows with no retry.
                if (interopAuthCode == null){
                    showGlobalError(ErrorGlobalTypes.NETWORK, refreshCallback = null)
                }
                else {
                    try {
                        authRepository.authSDK(interopAuthCode)
                        userRepository.loadUser()
                    } catch (e: Exception) {
                        // A NoRegException from either call leads to registration; any other
                        // exception shows the network error.
                        if (e is NoRegException){
                            registerUser()
                        }
                        else {
                            showGlobalError(ErrorGlobalTypes.NETWORK, refreshCallback = null)
                        }
                    }
                    finally {
                        // Whatever the outcome, the current destination is popped and opened
                        // again, so it is rebuilt under the new auth state.
                        navController.currentDestination?.id?.let {
                            navController.popBackStack(it, true)
                            navController.navigate(it, null, null, null)
                        }
                    }
                }
            }
            // The controller is bound only after the SDK sign-in attempt; the bar is wired here on
            // first creation, and in onRestoreInstanceState otherwise.
            navigation.bindController(navController)
            if (savedInstanceState == null){
                setupNav()
            }
        }

        with(navController){
            addOnDestinationChangedListener{ _: NavController, destination: NavDestination, _: Bundle? ->
                if (destination.id == R.id.libraryFragment){
                    isLibraryShown = true
                }
                if (isLibraryShown && !viewModel.statRepository.isStarted()){
                    viewModel.statRepository.start()
                }
                Timber.d("destination: ${destination.label}")
                // These destinations hide the bottom bar; every other destination shows it.
                if (destination.id in listOf(
                        R.id.gameCardFragment, R.id.splashFragment, R.id.promocodeFragment, R.id.evaluateFragment, R.id.queueScreenFragment, R.id.feedbackSuccessFragment, R.id.filterFragment,
                        R.id.feedbackOtherFragment, R.id.onlyMailFragment, R.id.libraryCategoryFragment, R.id.profileFragment, R.id.gameFragment, R.id.settings_payments_fragment, R.id.settings_payments_details_fragment,
                        R.id.settings_sessions_fragment, R.id.tariffPickerFragment, R.id.tariffBuyFragment, R.id.tariffTVFragment, R.id.buyOnWebFragment, R.id.overlimitsFragment, R.id.auth_method_fragment,
                        R.id.gameQueueFragment, R.id.planCancelFragment, R.id.planCancelDialog, R.id.popUpFragment, R.id.discount_fragment, R.id.settings_notifications_fragment, R.id.onboardingFragment,
                        R.id.tariffTypePickerFragment, R.id.onboardingTVFragment, R.id.landFragment, R.id.gameQueueSaveDialogFragment, R.id.manualFragment
                    )) {
                    hideBottomNav()
                }
                else {
                    showBottomNav()
                }
                // retryCount holds the last destination id, so an error is cleared only when the
                // destination really changes, not when the same one is reported again.
                if (viewModel.retryCount != destination.id) {
                    viewModel.clearError()
                }
                viewModel.retryCount = destination.id
                // The promo code screen and the auth graph resize the window for the keyboard; the
                // others pan.
                if (destination.id == R.id.promocodeFragment || destination.id == R.id.auth_graph){
                    resizeOnKeyboard(true)
                }
                else {
                    resizeOnKeyboard(false)
                }
            }
        }

        lifecycleScope.launch {
            // Each emission of whether the user exists rebuilds the menu.
            userRepository.userExistsFlow.collect {
                checkAuth()
            }
        }

        with(viewModel){
            // The view model outlives recreation, so the old collector is cancelled before a new
            // one starts; otherwise each rotation would add another. combine emits on any auth
            // event, state or user change, and distinctUntilChanged lets loadUserData run only on
            // the first true and on each change from false to true.
            hideErrorJob?.cancel()
            hideErrorJob = viewModelScope.launch(Dispatchers.Default) {
                combine(authWorkflow.events, authWorkflow.state, userRepository.userExistsFlow){ _, _, isUserExists ->
                    isUserExists
                }
                    .distinctUntilChanged()
                    .collect{
                        if (it){
                            loadUserData()
                        }
                    }
            }
        }

        // Same cancel-then-relaunch pattern: one auth state collector per view model, bound to the
        // current creation's saved state.
        viewModel.showErrorJob?.cancel()
        viewModel.showErrorJob = viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.authState.collect{
                handleAuthState(savedInstanceState, it)
            }
        }


        observeData()
        checkUpdates()

        // Replays the launch intent through onNewIntent half a second after the first creation, so
        // data in the starting intent takes the same path as later intents.
        lifecycleScope.launchWhenCreated {
            // A recreated activity skips the replay, so the launch intent is not handled twice.
            if (intent == null || savedInstanceState != null){
                return@launchWhenCreated
            }
            delay(500)
            runOnUiThread {
                onNewIntent(intent)
            }
        }
    }

    @SuppressLint("MissingSuperCall")
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val plansRegex = Regex(".*plans/{0,1}$")
        val yandexPlansRegex = Regex(".*plans/yandex/{0,1}$")
        Timber.d("intent ${intent?.action}")
        Timber.d("intent code param ${intent!!.data?.getQueryParameter("code")}")
        val dataString = intent.dataString
        // Intents without data are ignored.
        if (!dataString.isNullOrEmpty()) {
            // Plan and auth exceptions from handling redirect to the plans and auth screens; any
            // other exception is only logged.
            val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
                if (throwable is NoPlanException) {
                    navigation.navigateTo(R.id.action_to_plans)
                } else if (throwable is NoAuthException) {
                    navigation.navigateTo(R.id.action_to_auth)
                }
            }
            lifecycleScope.launch(exceptionHandler) {
                // Plan links, matching either pattern with an optional trailing slash, open the
                // plans screen directly; all other links go to the intent repository.
                if (plansRegex.matches(dataString) || yandexPlansRegex.matches(dataString)) {
                    navigation.navigateTo(R.id.action_to_plans)
                } else {
                    intentRepository.handleIntent(intent)
                }
            }
        }
    }

    override fun checkAuth() {
        lifecycleScope.launch {
            if (BuildConfig.IS_SDK){
                // In SDK builds the menu is cleared and rebuilt from the intent's tabs on every
                // call, and the auth-based items below are skipped.
                binding.bnvRoot?.menu?.clear()
                setUpSDKMenu()
                return@launch
            }
            // The standard menu is inflated only while the bar has no child views, so repeated
            // calls do not inflate it twice.
            if (binding.bnvRoot?.childCount == 0){
                binding.bnvRoot?.inflateMenu(R.menu.bottom_nav_menu)
            }

            val menu = binding.bnvRoot?.menu ?: return@launch
            val isAuthed = authRepository.isAuthorized
            // Signed-in users see the settings item, and guests see the auth item instead.
            if (isAuthed){
                menu.findItem(R.id.auth_graph).isVisible = false
                menu.findItem(R.id.settings_main_fragment).isVisible = true
            }
            else {
                menu.findItem(R.id.settings_main_fragment).isVisible = false
                menu.findItem(R.id.auth_graph).isVisible = true
            }

             // Picks the checked item by position, which relies on the menu's order: settings is
             // item 2, the second item 1, auth 3, anything else 0. When the auth graph is current,
             // item 3 is checked.
             menu.getItem(when (navController.currentDestination?.id) {
                 R.id.settings_main_fragment -> 2
                 R.id.bottom_nav_second_item -> 1
                 R.id.auth_graph -> 3
                 else -> 0
             }).isChecked = true

        }
    }


    override fun showBottomNav() {
        binding.bnvRoot?.visibility = View.VISIBLE
    }

    override fun hideBottomNav() {
        binding.bnvRoot?.visibility = View.GONE
    }

    override fun showGlobalError(
        type: ErrorGlobalTypes,
        tag: String?,
        refreshCallback: (suspend () -> Unit)?
    ) {
        // Errors are held by the view model, so they survive recreation and reach the panel
        // through the observer from observeData.
        viewModel.showError(type, tag, refreshCallback)
    }

    private fun setUpSDKMenu() {
        // Tabs are added in the order of the TABS_NAMES extra, and unknown names are skipped
        // without taking an id. ["home", "x", "cloud"] gives home id 0 and cloud id 1.
        val menu = binding.bnvRoot?.menu ?: return
        // Clearing the tint list shows the tab icons in their own colors.
        binding.bnvRoot?.itemIconTintList = null
        val tabFilters = intent.getStringArrayListExtra("TABS_NAMES")
        // Only known tabs are added and take an item id
        var index = 0
        tabFilters?.forEach { s: String? ->
            when (s) {
                "live" -> menu.add(0, index++, 0, "")
                    ?.let { setUpSDKMenuItem(it, "live", R.drawable.tab_live) }
                "chat" -> menu.add(0, index++, 0, "")
                    ?.let { setUpSDKMenuItem(it, "chat", R.drawable.sdk_tab_chat) }
                "home" -> menu.add(0, index++, 0, "")
                    ?.let { setUpSDKMenuItem(it, "home", R.drawable.sdk_tab_home) }
                "profile" -> menu.add(0, index++, 0, "")
                    ?.let { setUpSDKMenuItem(it, "profile", null) }
                "cloud" -> menu.add(0, index++, 0, "")
                    ?.let { setUpSDKMenuItem(it, "cloud", R.drawable.sdk_tab_cloud) }
            }
        }

    }

    private fun setUpSDKMenuItem(item: MenuItem, s: String, resource: Int?) {
        resource?.let { item.setIcon(it) }
        // Tapping a tab returns RESULT_OK with the tab name as DESTINATION in the launching intent
        // and closes the activity.
        item.setOnMenuItemClickListener {
            setResult(
                Activity.RESULT_OK,
                intent.putExtra("DESTINATION", s)
            )
            finish()
            true
        }
        when (s) {
            "profile" -> {
                // The profile tab's icon is loaded from the user_id extra, circle-cropped, into
                // the menu item; without that extra it keeps no icon.
                intent.extras?.getString("user_id")?.let {
                    Glide.with(this).load("https://avatar.example/avatar/${it}.jpeg").circleCrop()
                        .into(MenuIconTarget(item, this))
                    ResourcesCompat.getDrawable(resources, R.drawable.sdk_tab_profile_placeholder, null)
                }
            }
            "cloud" -> item.isChecked = true
            "live" -> item.icon?.mutate()?.alpha = 155
        }
    }

    private fun resizeOnKeyboard(
        keyboardResize: Boolean
    ){
        val softInputMode = if (keyboardResize) {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            } else {
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
            }
        // ADJUST_RESIZE shrinks the window above the keyboard; ADJUST_PAN shifts the content
        // instead.
        window.setSoftInputMode(softInputMode)
    }

    override fun onBackPressed() {
        // Every back press drops the pending link.
        intentRepository.reset()

        if (BuildConfig.IS_TV){
            val listOfBottomNavFragments = listOf(
                R.id.libraryFragment,
                R.id.filterFragment,
                R.id.promocodeTVFragment,
            )

            // On TV each back press clears the game queue in the background, and failures are
            // ignored.
            GlobalScope.launch {
                try {
                    gamesRepository.clearQueue()
                }
                catch (e: Exception){
                    // The categories refresh is best effort
                }
            }
            // From the library, filter or TV promo code screens, back opens the quit dialog
            // instead of leaving.
            if (navController.currentDestination?.id in listOfBottomNavFragments) {
                navigation.navigateTo(R.id.action_to_quit_tv)
            }
            else {
                super.onBackPressed()
            }
        }
        else if (navController.currentDestination?.id == R.id.gameQueueFragment) {
            // On the queue screen back asks for confirmation first; the listener is set before the
            // dialog opens, and only a true result goes back.
            navigation.trackResultFromDialog<Boolean>("CANCEL_QUEUE_RESULT", R.id.gameQueueFragment, this){
                if (it) {
                    // Posted: the result arrives while the dialog's dismissal transaction still runs,
                    // and a back press inside it fails ("FragmentManager is already executing transactions").
                    binding.root.post { super.onBackPressed() }
                }
            }
            navigation.navigateTo(R.id.action_to_cancel_queue_dialog)
        }
        else {
            super.onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == this.REQUEST_PERMISSION){
            // The callback is cleared after one call, so a later result with this code reaches no
            // stale callback.
            prmissionRequestCallback?.invoke(permissions.toList(), grantResults.toList())
            prmissionRequestCallback = null
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    override fun requestPermissions(
        permissions: List<String>,
        onResult: (List<String>, List<Int>) -> Unit
    ) {
        // Only permissions not yet granted are requested from the system.
        val notGranted = permissions.filter {
            checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED
        }
        if (notGranted.isEmpty()) {
            // When all are granted, the callback runs at once with a granted code for each name,
            // and no dialog appears.
            onResult(permissions, List(permissions.size) { PackageManager.PERMISSION_GRANTED })
            return
        }
        // The callback then gets only the requested subset: for [A, B] with A already granted, it
        // receives [B] and B's result.
        prmissionRequestCallback = onResult
        // Calls the platform overload taking an array and a request code, not this method.
        requestPermissions(notGranted.toTypedArray(), REQUEST_PERMISSION)
    }

}
