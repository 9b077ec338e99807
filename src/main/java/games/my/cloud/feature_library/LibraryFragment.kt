/*
 * Runs the game library screen: a Compose list of game categories inside a view-bound layout, plus
 * a discount banner, a broadcast list, a server-load icon and a row of navigation buttons. On view
 * creation it starts loads through the view model, wires click listeners to navigation
 * destinations, and subscribes to LiveData and to an intent flow. The view model answers with
 * LibraryEvent values, which handleEvents turns into navigation, reloads, the in-app review flow
 * or showing the banner. The category list keeps its scroll position in saveable state and
 * restores it once categories arrive, and the IS_TV and IS_SDK build flags switch sizes,
 * visibility and focus wiring.
 */
package games.my.cloud.feature_library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.ripple.RippleAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.hilt.android.AndroidEntryPoint
import app.intents.IntentState
import extensions.handleLoadError
import extensions.setUpNavigationFocusChain
import external.openDeeplink
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.feature_library.adapters.BroadcastAdapter
import games.my.cloud.feature_library.databinding.FragmentLibraryBinding
import games.my.cloud.repositories.feedback.RepoGameStopInfo
import games.my.cloud.userrepository.user.ServerLoad
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Hilt injects into this fragment through the generated Hilt_LibraryFragment base, which takes
 * this screen's binding and event types as its type parameters.
 */
@AndroidEntryPoint
class LibraryFragment :
    Hilt_LibraryFragment<FragmentLibraryBinding, LibraryEvent>() {

    /**
     * Scoped to the fragment, so it outlives each view; onViewCreated relies on this to find an
     * already-loaded list after the view is recreated.
     */
    override val viewModel: LibraryViewModel by viewModels()

    /**
     * Built on first use and then kept by the fragment across view recreations; onDestroyView
     * detaches it from the old RecyclerView.
     */
    private val broadcastAdapter: BroadcastAdapter by lazy {
        BroadcastAdapter(RemoveBroadcastHandler(viewModel), BroadcastClickAction(this))
    }

    /**
     * Shared by DiscountBannerContent and the TV focus listener in observeData, which passes focus
     * from the banner's View into the Compose content.
     */
    private val discountFocusRequester = FocusRequester()

    /**
     * White ripple using the same 0.12 alpha for all four interaction states; it is handed to
     * DiscountBannerContent.
     */
    @OptIn(ExperimentalMaterialApi::class)
    private val MyRippleConfiguration =
        RippleConfiguration(Color.White, RippleAlpha(0.12f, 0.12f, 0.12f, 0.12f))

    /**
     * Supplies the generated binding's inflate function as the inflater for this fragment's
     * layout.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLibraryBinding
        get() = FragmentLibraryBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The screen is loaded only while the list is empty, so a recreated view reuses the
        // categories the view model already holds instead of fetching them again.
        if (viewModel.toLoadListFlow.value.isEmpty()) {
            viewModel.loadScreen()
        }

        // gamesList is cast to ComposeView; collectAsState recomposes Library each time
        // toLoadListFlow emits a new list.
        with(binding.gamesList as ComposeView) {
            setContent {
                CloudTheme {
                    Library(viewModel.toLoadListFlow.collectAsState().value, defaultLibConfig())
                }
            }
        }
        binding.discountComposeView?.setContent {
            DiscountBanner()
        }
        binding.broadcastList.adapter = broadcastAdapter

        // Observers are tied to viewLifecycleOwner, so they stop with this view and are registered
        // again on the next onViewCreated. The three loads after them run on every view creation,
        // unlike loadScreen above.
        observeData()
        viewModel.loadQuality()
        viewModel.loadBroadcasts()
        viewModel.getBanners(resources)

        // Shown only in SDK builds. A null isLoggedIn value counts as logged out and leads to the
        // login flow.
        binding.actionProfile?.apply {
            setOnClickListener {
                if (viewModel.isLoggedIn.value == true) {
                    navigate(R.id.profileFragment)
                } else {
                    navigate(R.id.loginNavigation)
                }
            }
            isVisible = BuildConfig.IS_SDK
        }

        binding.actionSearch?.setOnClickListener { navigate(R.id.searchFragment) }

        // Clicks are ignored while quality is not a ServerLoad or is still LOADING; otherwise the
        // dialog receives the current value under "serverLoad".
        binding.quality?.setOnClickListener {
            val serverLoad = (viewModel.qualityLiveData.value as? ServerLoad)
            if (serverLoad == null || serverLoad == ServerLoad.LOADING) return@setOnClickListener
            navigate(R.id.serversLoadDialog, bundleOf("serverLoad" to serverLoad))
        }

        binding.navLibrary?.setOnClickListener { navigate(R.id.libraryFragment) }
        binding.navSearch?.setOnClickListener { navigate(R.id.searchByReferralFragment) }
        binding.navPlans?.setOnClickListener { viewModel.onTVPlansClicked() }
        binding.navPromocode?.setOnClickListener { navigate(R.id.promocodeBottomSheetDialog) }
        binding.login?.setOnClickListener { viewModel.onLoginClicked() }

        // On non-TV builds a "stopInfo" argument opens the review dialog when the view model
        // allows it. The key is removed so a recreated view with the same arguments does not open
        // the dialog again.
        if (BuildConfig.IS_TV.not()) {
            val args = arguments
            if (args != null && args.containsKey("stopInfo") && viewModel.shouldShowReview) {
                val stopInfo = requireArguments().getParcelable<RepoGameStopInfo>("stopInfo")!!
                arguments?.remove("stopInfo")
                navigate(R.id.inAppReviewDialog, bundleOf("stopInfo" to stopInfo))
            }
        }

        // Links the nav buttons and the banner for D-pad movement in the listed order; several of
        // these bindings are nullable, as not every layout has them.
        setUpNavigationFocusChain(
            binding.navPlans,
            binding.navSearch,
            binding.navLibrary,
            binding.login,
            binding.navPromocode,
            binding.discountComposeView
        )

        // The Library button takes the initial focus.
        binding.navLibrary?.requestFocus()

        // Moving down from any nav button, or right from login, lands on the banner chevron; the
        // ShowBanner event later points these at the banner view itself.
        changeFocus(R.id.discountBannerChevron)
        binding.discountComposeView.nextFocusRightId = R.id.discountBannerChevron
    }

    /**
     * Written as one when-expression that dispatches each view-model event to navigation, a
     * reload, the review flow or the banner.
     */
    override fun handleEvents(screenEvent: LibraryEvent) = when (screenEvent) {
        is LibraryEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)

        is LibraryEvent.OnCategoryClicked -> navigate(
            R.id.category,
            bundleOf("categoryType" to screenEvent.category)
        )

        // Repeats the four loads from onViewCreated, with loadScreen called even if a list is
        // already present.
        LibraryEvent.Retry -> {
            viewModel.loadScreen()
            viewModel.loadQuality()
            viewModel.loadBroadcasts()
            viewModel.getBanners(resources)
        }

        is LibraryEvent.TryGameNoAuth -> navigate(
            R.id.tryGameNoAuth,
            bundleOf("gameId" to screenEvent.gameId)
        )

        LibraryEvent.GoToLogIn -> navigate(R.id.loginNavigation)
        // TV builds go to a TV logout screen; other builds get a confirmation screen first.
        LibraryEvent.GoToLogout -> navigate(if (BuildConfig.IS_TV) R.id.logoutTVFragment else R.id.confirmLogoutFragment)
        LibraryEvent.ShowInAppReview -> showInAppReview()
        LibraryEvent.InitIS -> {}
        LibraryEvent.GoToPlans -> navigate(R.id.plansFragment)
        LibraryEvent.TVGoToCurrentPlan -> navigate(R.id.plansTVFragment)
        // Ends in Unit so this branch yields Unit, whatever followPath returns.
        LibraryEvent.FollowPath -> {
            navigation?.followPath()
            Unit
        }
        // Sets the banner content again, makes it visible, then sends down focus from the nav row
        // to the banner view.
        LibraryEvent.ShowBanner -> {
            binding.discountComposeView?.setContent { DiscountBanner() }
            binding.discountComposeView?.isVisible = true
            changeFocus(R.id.discountComposeView)
        }
    }

    /**
     * The adapter is cleared before super so the fragment-held adapter no longer references the
     * destroyed RecyclerView.
     */
    override fun onDestroyView() {
        binding.broadcastList.adapter = null
        super.onDestroyView()
    }

    /**
     * Two-step Play review: requestReviewFlow obtains a ReviewInfo, then launchReviewFlow shows
     * it. notifyReviewShown runs when the launch task completes, whether or not the user left a
     * review. If the request fails, the error is only logged and the view model is not notified.
     */
    private fun showInAppReview() {
        Timber.d("InAppReview flow has started")
        val context = requireContext()
        // The application context keeps the manager from holding the fragment's context; the
        // fragment context is the fallback.
        val reviewManager = ReviewManagerFactory.create(context.applicationContext ?: context)
        reviewManager.requestReviewFlow().addOnCompleteListener { requestTask ->
            Timber.d("InAppReview request has finished")
            if (requestTask.isSuccessful) {
                val reviewInfo = requestTask.result
                // If the fragment is no longer attached when the request finishes, the review is
                // silently dropped.
                val hostActivity = activity ?: return@addOnCompleteListener
                reviewManager.launchReviewFlow(hostActivity, reviewInfo)
                    .addOnCompleteListener { _ ->
                        Timber.d("InAppReview flow has finished")
                        viewModel.notifyReviewShown()
                    }
            } else {
                Timber.e("InAppReview request failed")
                Timber.e(requestTask.exception)
            }
        }
    }

    /**
     * Returns null and does nothing when navigation is null.
     */
    private fun navigate(id: Int, args: Bundle? = null): Unit? =
        navigation?.navigateTo(id, args)

    /**
     * Points down-focus from every nav button, and right-focus from login, at the given view id.
     */
    private fun changeFocus(toId: Int) {
        binding.navLibrary?.nextFocusDownId = toId
        binding.navPlans?.nextFocusDownId = toId
        binding.navSearch?.nextFocusDownId = toId
        binding.navPromocode?.nextFocusDownId = toId
        binding.login?.nextFocusDownId = toId
        binding.login?.nextFocusRightId = toId
    }

    private fun observeData() {
        viewModel.qualityLiveData.observe(viewLifecycleOwner) { quality ->
            binding.quality?.isVisible = quality != null
            if (quality != null) {
                binding.quality?.setImageResource(quality.toServerLoadIcon())
            }
        }

        viewModel.broadcastLiveData.observe(viewLifecycleOwner) { items ->
            broadcastAdapter.replace(items)
        }

        // The TV sign-in overlay's background, loader and message are always shown or hidden
        // together.
        viewModel.checkTVAuthLiveData.observe(viewLifecycleOwner) {
            binding.tvAuthBg?.isVisible = it
            binding.tvAuthLoader?.isVisible = it
            binding.tvAuthMessage?.isVisible = it
        }

        // Logged-in users get the select icon and see the plans and promocode buttons; others get
        // the arrow icon and lose both buttons.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) {
            binding.login?.setImageResource(
                if (it) R.drawable.ic_select else R.drawable.ic_arrow_next_launcher
            )
            binding.navPlans?.isVisible = it
            binding.navPromocode?.isVisible = it
        }

        viewModel.collectAuthState()

        // first() suspends until intentData emits. The coroutine is cancelled with the view, so
        // the one-time check and the collector both start again on each onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch {
            // The first pending intent is handled once, later ones by the collector below
            when (val intent = viewModel.intentData.first()) {
                // States without a branch are ignored in this first pass.
                IntentState.Idle -> viewModel.checkTariffMove()
                is IntentState.TextState -> viewModel.checkQRCodeTV(intent.text)
                is IntentState.GameStarted -> viewModel.checkGameReadyToPlay(intent.gameId)
                is IntentState.PlanSelected ->
                    viewModel.checkRemoteGamepadMode(intent.host, intent.port, intent.remoteGamepadMode)
                else -> {}
            }
            // Later PlanSelected intents start the remote gamepad mode directly, without the check
            // used for the first one; the other checked intents open their game, category or TV sign-in.
            viewModel.intentData.filterNotNull().collect(UiEventCollector(this@LibraryFragment))
        }

        // TV builds only: the user id label, and passing focus from the banner view into Compose.
        if (BuildConfig.IS_TV) {
            viewModel.loggedUserId.observe(viewLifecycleOwner) {
                // The id label is hidden for a null or empty id and shows the id text otherwise.
                binding.userId?.isVisible = it.isNullOrEmpty() == false
                if (it != null) {
                    binding.userId?.text = it
                }
            }

            // When the banner View gains focus, discountFocusRequester moves focus to the
            // focusable element inside the Compose content, so D-pad input reaches it.
            binding.discountComposeView.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    binding.discountComposeView.requestFocus()
                    discountFocusRequester.requestFocus()
                }
            }
        }
    }

    /**
     * The banner is 140dp tall on TV and 56dp elsewhere. The whole box is clickable through
     * LibraryFragmentDiscountBannerClick, and content is centred.
     */
    @Composable
    private fun DiscountBanner() {
        CloudTheme {
            BoxWithConstraints(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (BuildConfig.IS_TV) 140.dp else 56.dp)
                    .clickable(onClick = LibraryFragmentDiscountBannerClick(this@LibraryFragment)),
                contentAlignment = Alignment.Center,
            ) {
                DiscountBannerContent(this@LibraryFragment, discountFocusRequester, MyRippleConfiguration)
            }
        }
    }

    @Composable
    private fun Library(
        categoryList: List<LibraryViewModel.Category>,
        libConfig: LibraryConfig,
        modifier: Modifier = Modifier
    ) {
        // Scroll position is kept in two parts: saved into saveable state as the column scrolls,
        // restored once when content arrives.
        val scrollState = rememberScrollState()
        val coroutineScope = rememberCoroutineScope()
        // rememberSaveable keeps the position through saved state when the composition is
        // recreated, while isScrollRestored starts again at false.
        val savedScrollPosition = rememberSaveable { mutableIntStateOf(0) }
        val isScrollRestored = remember { mutableStateOf(false) }
        // Writes are skipped until restoration is done. For example, with 800 saved, a new
        // composition starts at 0 with an empty list; without the guard, 0 would overwrite 800
        // before it could be restored.
        LaunchedEffect(Unit) {
            snapshotFlow { scrollState.value }.collect {
                if (isScrollRestored.value) savedScrollPosition.intValue = it
            }
        }
        // Runs again for each new list, but restores only once, on the first non-empty one. With
        // 800 saved, an empty first list is skipped, the next list scrolls to 800, and later list
        // updates do not move the scroll.
        LaunchedEffect(categoryList) {
            if (!isScrollRestored.value && categoryList.isNotEmpty()) {
                scrollState.scrollTo(savedScrollPosition.intValue)
                isScrollRestored.value = true
            }
        }
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Every category gets the shared config, except the last one, whose copy replaces only
            // onGetFocus.
            categoryList.forEachIndexed { index, category ->
                GamesCategory(
                    category,
                    if (index == categoryList.lastIndex) {
                        // Focusing the last category scrolls the list to its end
                        libConfig.copy(onGetFocus = {
                            coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                        })
                    } else {
                        libConfig
                    },
                    Modifier,
                )
            }
            if (BuildConfig.IS_TV) {
                CopyrightText()
                LaunchedEffect(Unit) {
                    scrollState.scrollTo(0)
                }
            }
        }
    }

    /**
     * Card sizes use a 16:9 aspect ratio. isRefreshing is an empty flow, so it never emits, and
     * onGetFocus stays null except on the last category's copy.
     */
    private fun defaultLibConfig() = LibraryConfig(
        gameCardWidth = 200.dp,
        gameFocusedCardWidth = 210.dp,
        gameListContentHorizontalPadding = 12.dp,
        gameListCardsSpace = 2.dp,
        thirdCardVisiblePart = 0.3.dp,
        gameCardAspectRation = 16f / 9f,
        gameCardRoundCorner = 4.dp,
        showAllButton = true,
        onCategoryAllClickListener = CategoryClickHandler(viewModel),
        onGameClicked = GameClickHandler(viewModel),
        isRefreshing = emptyFlow(),
        onGetFocus = null,
    )

    /**
     * Pairs the library config with one card's focus requester and index; onGetFocus takes an Int.
     */
    data class GameConfig(
        val libConfig: LibraryConfig,
        val focusRequester: FocusRequester?,
        val index: Int,
        val onGetFocus: (Int) -> Unit,
    )

    /**
     * Sizes and callbacks shared by every category row. As a data class it allows copy to override
     * a single field, as Library does for onGetFocus.
     */
    data class LibraryConfig(
        val gameCardWidth: Dp,
        val gameFocusedCardWidth: Dp,
        val gameListContentHorizontalPadding: Dp,
        val gameListCardsSpace: Dp,
        val thirdCardVisiblePart: Dp,
        val gameCardAspectRation: Float,
        val gameCardRoundCorner: Dp,
        val showAllButton: Boolean,
        val onCategoryAllClickListener: ((GameCategoryType) -> Unit)?,
        val onGameClicked: ((Int) -> Unit)?,
        val isRefreshing: Flow<Boolean>,
        val onGetFocus: (() -> Unit)?,
    )

    /**
     * Marks the pending intent as handled in the view model, then opens a deep link that carries
     * host, port and the gamepad mode as query parameters.
     */
    fun startRemoteGamepadMode(
        host: String,
        port: String,
        remoteGamepadMode: String
    ) {
        viewModel.successLastIntent()
        openDeeplink(
            requireContext(),
            false,
            "playkey:///?host=$host&port=$port&remote-gamepad-mode=$remoteGamepadMode"
        )
    }
}
