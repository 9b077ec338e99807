/*
 * Runs the game search and filter screen: it binds a filter chip list, a paged game grid and an
 * optional recommendation list to FilterViewModel and turns the view model's LiveData into
 * visibility, tint and adapter updates. Typed text reaches the view model through a TextWatcher
 * that is attached only while the fragment is resumed. An optional genre title in the arguments is
 * turned into a genre filter and applied before the screen loads. One-shot events from the view
 * model arrive in handleEvents and become navigation or error handling.
 */
package games.my.cloud.feature_search

import games.my.cloud.R
import android.content.res.ColorStateList
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import extensions.handleLoadError
import extensions.setUpNavigationFocusChain
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.feature_library.adapters.LibraryAdapter
import games.my.cloud.feature_search.adapters.FilterAdapter
import games.my.cloud.feature_search.adapters.FilterCheckType
import games.my.cloud.feature_search.databinding.FragmentFilterBinding
import app.gameslist.GameGridAdapter
import kotlinx.coroutines.launch
import app.support.ViewFades
import app.support.dpToPx
import app.support.hideKeyboard
import app.support.screenWidthClass
import timber.log.Timber

@AndroidEntryPoint
class FilterFragment :
    Hilt_FilterFragment<FragmentFilterBinding, FilterEvent>() {
    /**
     * The base class uses this inflater to create the binding, so every view reference below comes
     * from FragmentFilterBinding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterBinding
        get() = FragmentFilterBinding::inflate

    override val viewModel by viewModels<FilterViewModel>()
    /**
     * Assigned only inside the gamesPaged observer, and replaced by a new instance on each
     * emission, so reading it before the first PagingData arrives throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var gamesAdapter: GameGridAdapter

    /**
     * Read once per fragment instance; null when there are no arguments or no "searchString" key.
     */
    private val searchArgument by lazy {
        arguments?.getString("searchString")
    }

    /**
     * Falls back to false both when the key is absent and when arguments are null.
     */
    private val onlyMail by lazy {
        arguments?.getBoolean("onlyMail", false) ?: false
    }

    private fun onPlansClicked() {
        viewModel.onPlansClicked()
    }

    /**
     * Every chip toggle is forwarded with its type, id and new state, then the keyboard is closed.
     */
    private val filtersAdapter by lazy {
        FilterAdapter { type, id, applied ->
            viewModel.onFilterChanged(type, id, applied)
            hideKeyboard()
        }
    }

    /**
     * The last lambda scrolls gamesList so the tapped view's top sits 48dp below the list's top: a
     * view at y=900 with the list at y=200 and 48dp=144px scrolls by 900-200-144=556px.
     */
    private val recommendsAdapter by lazy {
        LibraryAdapter(
            calcColumnWidth(
                resources
            ),
            lifecycleScope, null,
            viewModel::onGameClicked,
            {
                Timber.e(it)
            },
            { game, view ->
                val point1 = IntArray(2)
                val point2 = IntArray(2)
                view.getLocationOnScreen(point1)
                binding.gamesList.getLocationOnScreen(point2)

                binding.gamesList.smoothScrollBy(0, point1[1] - point2[1] - 48.dpToPx())
            })
    }

    /**
     * Sends the whole current text on every edit, using an empty string when the Editable is null,
     * and hides the recommendations once the user types.
     */
    private val searchWatcher = object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val text = editable?.toString() ?: ""
            viewModel.onSearchChanged(text)
            binding.recommendationList?.visibility = View.GONE
        }

        override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
        override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit

    }

    /**
     * Subtracts two outer paddings and (columns-1) half-padding gutters from the screen width,
     * then splits the rest evenly: width 1080, padding 32, 3 columns gives 1080-(16*2+64)=984, so
     * 328px each. Uses the system display width, not the window width; screenWidthClass() must be
     * positive or the division fails.
     */
    private fun calcColumnWidth(
        resources: Resources
    ): Int {
        val padding = resources.getDimension(R.dimen.fullScreenOffset)
        val screenWidth = Resources.getSystem().displayMetrics.widthPixels
        val sizeClass = screenWidthClass()

        return (screenWidth - (padding / 2f * (sizeClass - 1) + padding * 2f).toInt()) / sizeClass
    }

    fun hideKeyboard() = requireActivity().hideKeyboard()

    /**
     * All observers use viewLifecycleOwner, so they detach when the view is destroyed and are
     * registered anew on each onViewCreated.
     */
    private fun observeData() {
        observeMobile()
        viewModel.filtersLiveData.observe(viewLifecycleOwner) { filters ->
            filtersAdapter.replaceHard(filters)

        }
        viewModel.recommendationsPaged.observe(viewLifecycleOwner) {
            recommendsAdapter.replace(it)
        }
        // Registering an observer still keeps this LiveData active for the view's lifetime.
        viewModel.searchStringLiveData.observe(viewLifecycleOwner) {
            // the value is not used here
        }
        // Each PagingData emission builds a fresh adapter with its own load-state listener and
        // sets it on the list before submitting data; submitData suspends, so it runs in the
        // view's scope.
        viewModel.gamesPaged.observe(viewLifecycleOwner) { pagingData ->
            gamesAdapter = GameGridAdapter {
                hideKeyboard()
                viewModel.onGameClicked(it)
            }
            // Reports an empty result only when the refresh has finished, paging reports its end
            // and no items exist; while refresh is Loading the flag is false.
            gamesAdapter.addLoadStateListener { loadStates ->
                val isEmptySearch = (loadStates.source.refresh is LoadState.NotLoading) &&
                        loadStates.append.endOfPaginationReached &&
                        (gamesAdapter.itemCount == 0)

                viewModel.onSearchNotFound(isEmptySearch)

                (loadStates.source.refresh as? LoadState.Error)?.let {
                    handleLoadError(it.error, viewModel)
                }
            }

            binding.gamesList.adapter = gamesAdapter
            viewLifecycleOwner.lifecycleScope.launch {
                gamesAdapter.submitData(pagingData)
            }
        }

        viewModel.showEmpty.observe(viewLifecycleOwner) {
            binding.emptyTitle.isVisible = it
            binding.emptyImage.isVisible = it
        }

        // Settings and promo code entries, and the login icon variant, follow the login state;
        // each view is optional in this layout.
        viewModel.isLoggedIn.observe(viewLifecycleOwner) { logged ->
            binding.navSettings?.isVisible = logged
            binding.navPromocode?.isVisible = logged
            binding.login?.let {
                if (logged) {
                    it.setImageResource(R.drawable.ic_24_header_user_ok)
                } else {
                    it.setImageResource(R.drawable.ic_24_header_user)
                }
            }
        }

        // Collection starts on every resume and is cancelled on pause, so the ID label refreshes
        // each time the screen returns.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.userId.collect {
                    binding.userId?.text = "ID $it"
                    binding.userId?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Lazy so it is built only after the binding exists. A zero duration applies bounds and fade
     * changes at once; targets are limited to the lists, with their children excluded so item
     * views are not animated one by one.
     */
    private val transition: Transition by lazy {
        TransitionSet().apply {
            duration = 0
            addTransition(ChangeBounds())
            addTransition(Fade())

            excludeChildren(binding.filterList.id, true)
            excludeChildren(binding.gamesList.id, true)
            addTarget(binding.filterList.id)
            addTarget(binding.gamesList.id)
            binding.recommendationList?.let {
                addTarget(it.id)
                excludeChildren(it.id, true)
            }
        }
    }

    private fun observeMobile() {
        // TV builds skip every observer below, so filter icon, action buttons, recommendations and
        // the results toggle are left as laid out.
        if (BuildConfig.IS_TV) return

        viewModel.filtersIconEnableLiveData.observe(viewLifecycleOwner) {
            // Started before the tint change so the following layout change is captured by the
            // transition.
            TransitionManager.beginDelayedTransition(binding.root, transition)
            if (it) {
                val accent = ContextCompat.getColor(requireContext(), R.color.black4)
                binding.filterIcon?.imageTintList = ColorStateList.valueOf(accent)

            } else {
                binding.filterIcon?.imageTintList = null
            }
        }

        viewModel.showActionsLiveData.observe(viewLifecycleOwner) { show ->
            if (show) {
                binding.actionFilterApply?.let { ViewFades.show(it) }
                binding.actionFilterApplyBg?.let { ViewFades.show(it) }
                binding.actionFilterClear?.let { ViewFades.show(it) }
            } else {
                binding.actionFilterApply?.let { ViewFades.hide(it) }
                binding.actionFilterApplyBg?.let { ViewFades.hide(it) }
                binding.actionFilterClear?.let { ViewFades.hide(it) }
            }
        }

        viewModel.showRecommendsLiveData.observe(viewLifecycleOwner) {
            binding.recommendationList?.isVisible = it
        }

        viewModel.showResultsLiveData.observe(viewLifecycleOwner) {
            // the results list is already in the requested state
            if (binding.gamesList.isVisible == it) return@observe

            // Started before the visibility swaps so they run as one transition.
            TransitionManager.beginDelayedTransition(binding.root, transition)

            // The filter list and the results list are mutually exclusive; the search field and
            // filter icon appear with results, the title with filters.
            binding.filterList.isVisible = !it
            binding.gamesList.isVisible = it
            binding.filterIcon?.isVisible = it
            binding.search.isVisible = it
            binding.title?.isVisible = !it

            // INVISIBLE keeps the fake app bar's space reserved, so the layout below does not
            // shift.
            if (it) {
                binding.appBarFake?.visibility = View.VISIBLE
            } else {
                binding.appBarFake?.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Only a GridLayoutManager has its span count changed; any other manager is left as is.
     */
    private fun updateLayoutManager() {
        val span = screenWidthClass()

        (binding.gamesList.layoutManager as? GridLayoutManager)?.spanCount = span
    }

    /**
     * Removed before pause so text changes made while not resumed never reach the view model.
     */
    override fun onPause() {
        binding.search.removeTextChangedListener(searchWatcher)
        super.onPause()
    }

    /**
     * Added after super.onResume, so text restored with the view state before this point does not
     * trigger a search.
     */
    override fun onResume() {
        super.onResume()
        binding.search.addTextChangedListener(searchWatcher)
    }

    /**
     * setText("") also fires searchWatcher while resumed, so the view model receives an empty
     * search after reset.
     */
    private fun onResetClicked(view: View) {
        viewModel.reset()
        binding.search.setText("")
        hideKeyboard()
    }

    private fun onPlansClicked2(view: View) {
        onPlansClicked()
    }

    private fun onLoginClicked2(view: View) {
        viewModel.onLoginClicked()
    }

    private fun onApplyFiltersClicked(view: View) {
        viewModel.onActionApplyClicked()
    }

    private fun onShowFiltersClicked2(view: View) {
        hideKeyboard()
        viewModel.onShowFiltersClicked()
    }

    /**
     * As in reset, clearing the text sends an empty search through searchWatcher.
     */
    private fun onClearFiltersClicked(view: View) {
        viewModel.onActionClearClicked()
        binding.search.setText("")
    }

    private fun onNavigationFourClicked(view: View) {
        navigation?.navigateTo(R.id.action_to_main)
    }

    private fun onNavigationThreeClicked(view: View) {
        navigation?.navigateTo(R.id.action_to_promocode)
    }

    private fun onNavigationSixClicked(view: View) {
        navigation?.navigateTo(R.id.action_to_search)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (!onlyMail) {
            // Recommendations are requested only if the view model holds none yet, so a recreated
            // view reuses the loaded pages.
            if (viewModel.recommendationsPaged.value == null) {
                viewModel.loadRecommendations()
            }
            binding.recommendationList?.adapter = recommendsAdapter
        }
        binding.login?.setOnClickListener(this::onLoginClicked2)

        binding.navLibrary?.setOnClickListener { onNavigationFourClicked(it) }
        binding.navSearch?.setOnClickListener { onNavigationSixClicked(it) }

        binding.navSettings?.setOnClickListener { onPlansClicked2(it) }
        binding.navPromocode?.setOnClickListener { onNavigationThreeClicked(it) }

        binding.gamesList.apply {
            // Created with a single span and corrected right away to the screen's width class.
            layoutManager = GridLayoutManager(requireContext(), 1)
            updateLayoutManager()

            // remove listeners added earlier
            clearOnScrollListeners()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                    hideKeyboard()
                }
            })
        }
        binding.filterList.apply {
            adapter = filtersAdapter
            // TV uses a horizontal row of filters; other builds use FilterLayoutManager.
            val fl = if (BuildConfig.IS_TV) {
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            } else {
                FilterLayoutManager()
            }
            layoutManager = fl

            // remove listeners added earlier
            clearOnScrollListeners()

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, state: Int) {
                    hideKeyboard()
                }
            })
        }

        binding.filterIcon?.setOnClickListener(this::onShowFiltersClicked2)
        binding.navBack?.setOnClickListener(this::onResetClicked)

        binding.actionFilterClear?.setOnClickListener(this::onClearFiltersClicked)
        binding.actionFilterApply?.setOnClickListener(this::onApplyFiltersClicked)

        // Observers are registered before the genre argument is applied and before loadScreen, so
        // their first emissions reach the views.
        observeData()

        // map the genre title from the arguments to its filter id
        searchArgument?.let {
            // Compares against localized tag titles; the literal "MMORPG" also maps to "mmo", and
            // any unmatched title falls back to "action".
            val genre = when {
                it == getString(R.string.game_tag_race) -> "racing"
                it == getString(R.string.game_tag_action) -> "action"
                it == getString(R.string.game_tag_adventure) -> "adventure"
                it == getString(R.string.game_tag_shooter) -> "shooter"
                it == getString(R.string.game_tag_strategy) -> "strategy"
                it == getString(R.string.game_tag_simulator) -> "simulator"
                it == getString(R.string.game_tag_mmorpg) || it == "MMORPG" -> "mmo"
                else -> "action"
            }

            // The genre is selected and then applied, which runs again on every view creation
            // because searchArgument is kept for the fragment's life.
            viewModel.onFilterChanged(FilterCheckType.GENRE, genre, true)
            viewModel.onActionApplyClicked()
        }
        viewModel.loadScreen(onlyMail)



        setUpNavigationFocusChain(binding.navSettings, binding.navSearch, binding.navLibrary, binding.login, binding.navPromocode)
        // The search field takes focus only in layouts that include navSearch.
        if (binding.navSearch != null) {
            binding.search.requestFocus()
        }
        // Assigning the array replaces any input filters set by the layout with a 255-character
        // limit.
        binding.search.filters = arrayOf(InputFilter.LengthFilter(255))
    }

    /**
     * Used as an expression, so every FilterEvent subtype must be covered; Search and Apply both
     * apply filters, and logout goes to a different destination on TV builds.
     */
    override fun handleEvents(screenEvent: FilterEvent) = when (screenEvent) {
        is FilterEvent.TryGameNoAuth -> {
            navigation?.navigateTo(R.id.landFragment, bundleOf("gameId" to screenEvent.gameId))
        }
        is FilterEvent.GoToCurrentPlan -> navigation?.navigateTo(R.id.purchaseListFragment)
        is FilterEvent.Search -> viewModel.onActionApplyClicked()
        is FilterEvent.Apply -> viewModel.onActionApplyClicked()
        is FilterEvent.Back -> navigation?.back()
        is FilterEvent.GoToLogIn -> navigation?.navigateTo(R.id.navLogin)
        is FilterEvent.GoToLogOut -> navigation?.navigateTo(if (BuildConfig.IS_TV) R.id.logoutTVFragment else R.id.navUserAgreement)
        is FilterEvent.GoToPicker -> navigation?.navigateTo(R.id.navRegion)
        is FilterEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
    }
}
