/*
 * Drives a game search screen: the user's query text and a set of checked filters together produce
 * a paged list of games, plus a recommendations block and several visibility flags for the UI.
 * Filter state lives in checkedFilters, a map from filter id to the name of its FilterCheckType,
 * and always holds exactly one sort entry, "PRIORITY" by default. loadScreen turns that map into
 * the checkbox list, and onFilterChanged and the clear and reset actions change it. Query
 * emissions and onActionApplyClicked both go through searchGames, which swaps a new paged source
 * into gamesPaged and cancels the previous one's cache.
 */
package games.my.cloud.feature_search

import games.my.cloud.R
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import games.my.cloud.adelegate.ADItem
import games.my.cloud.base.BaseViewModel
import games.my.cloud.base.common_adapters.GameGridded
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.adapters.GamesPagedTitled
import games.my.cloud.feature_library.toViewPagingData
import games.my.cloud.feature_search.adapters.FilterCheck
import games.my.cloud.feature_search.adapters.FilterCheckType
import games.my.cloud.feature_search.adapters.FilterType
import games.my.cloud.repositories.games.RepoGame
import games.my.cloud.repositories.games.GamesRepository
import games.my.cloud.repositories.games.SortType
import games.my.cloud.repositories.tariff.TariffRepository
import games.my.cloud.userrepository.auth.AuthRepository
import games.my.cloud.userrepository.user.UserRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

/**
 * ViewModel for game search and filters
 */
class FilterViewModel(
    private val authRepository: AuthRepository,
    private val gamesRepository: GamesRepository,
    private val tariffRepository: TariffRepository,
    private val userRepository: UserRepository,
    private val resources: Resources
) : BaseViewModel<FilterEvent>() {

    companion object {
        const val VERTICAL_PAGE_SIZE: Int = 10
    }

    /**
     * Every failure caught by the base class becomes a one-time Error event for the UI.
     */
    override val errorHandler = { error: Throwable ->
        _oneTimeEvents.value = FilterEvent.Error(error)
    }

    /**
     * Last not-found state reported by onSearchNotFound; searchGames reads it when it recomputes
     * showEmpty for a new search.
     */
    private var isNotFoundResult = false
    /**
     * Keys are filter ids and values are FilterCheckType names, so lookups by type scan values.
     * With only the default sort the size is 1, so "size > 1" throughout means the user picked
     * something beyond the default sort.
     */
    private var checkedFilters: HashMap<String, String> =
        hashMapOf(Pair("PRIORITY", FilterCheckType.SORT.name))
    private val _filtersLiveData = MutableLiveData<List<ADItem>>()
    val filtersLiveData: LiveData<List<ADItem>> = _filtersLiveData
    private val _isLoggedIn = MutableLiveData(false)
    val isLoggedIn: LiveData<Boolean> = _isLoggedIn
    private val _showActionsLiveData = MutableLiveData(false)
    val showActionsLiveData: LiveData<Boolean> = _showActionsLiveData
    private val _showRecommendsLiveData = MutableLiveData(true)
    val showRecommendsLiveData: LiveData<Boolean> = _showRecommendsLiveData
    private val _showResultsLiveData = MutableLiveData(true)
    val showResultsLiveData: LiveData<Boolean> = _showResultsLiveData
    private val _filtersIconEnableLiveData = MutableLiveData(false)
    val filtersIconEnableLiveData: LiveData<Boolean> = _filtersIconEnableLiveData

    /**
     * Mediator with one live source at a time, gamesSource; gamesCacheJob owns the cachedIn scope
     * of that source.
     */
    private val _gamesPaged = MediatorLiveData<PagingData<GameGridded>>()
    private var gamesSource: LiveData<PagingData<GameGridded>>? = null
    private var gamesCacheJob: Job? = null
    val gamesPaged: LiveData<PagingData<GameGridded>> = _gamesPaged
    private val _recommendationsPaged = MutableLiveData<List<ADItem>>()
    val recommendationsPaged: LiveData<List<ADItem>> = _recommendationsPaged
    private val _showEmpty = MutableLiveData<Boolean>()
    val showEmpty: LiveData<Boolean> = _showEmpty
    private val _searchLiveData = MutableStateFlow<String?>(null)
    /**
     * Stays empty unless loadScreen finds the user authorized.
     */
    private val _userId = MutableStateFlow("")
    val userId = _userId.asStateFlow()

    /**
     * Starts no search while the query is still null, and skips repeated identical text. Because
     * asLiveData is lazy, searches only run while this LiveData has an active observer.
     */
    val searchStringLiveData = _searchLiveData
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { query: String -> searchGames(query) }
        .asLiveData(viewModelErrorHandler)

    /**
     * calc is action buttons visble
     */
    private fun calcActionButtons() {
        // Buttons show only while the filter panel is open (results hidden) and there is something
        // to act on. Example: only NEW sort selected gives size 1 and an empty query, so no
        // buttons; adding "racing" gives size 2 and shows them.
        _showActionsLiveData.value = (_showResultsLiveData.value == false)
                && ((checkedFilters.size > 1) // Not only by 'popular' sorting
                || (_searchLiveData.value?.isNotEmpty() == true))
    }

    /**
     * Returns a single titled block of recommended games loaded with page size 3. The not-found
     * title is built from the same category title.
     */
    private suspend fun getRecommendations(): List<ADItem> {
        val categoryTitle = resources.getString(R.string.recommendations_for_you)
        return listOf(
            GamesPagedTitled(
                category = GameCategoryType.Recommends,
                title = categoryTitle,
                pagedData = gamesRepository.getGamesPaged(
                    type = GameCategoryType.Recommends,
                    pageSize = 3
                )
                    .toViewPagingData(
                        viewModelScope = viewModelScope,
                        res = resources,
                        category = GameCategoryType.Recommends,
                        nothingFoundTitle = resources.getString(
                            R.string.ce_games_not_loaded,
                            categoryTitle
                        )
                    )
            )
        )
    }

    /**
     * Search all games (or filtered for subscription) by name
     * @param query Nullable value to search. May be null on screen opened before new text entered.
     */
    private suspend fun searchGames(query: String?) {
        // Records the search as the event to repeat. A null query is passed to the repository
        // unchanged.
        makeRepeatable(FilterEvent.Search(query))
        // Only a non-empty query hides recommendations; an empty or null one leaves the flag as it
        // was.
        if (query.isNullOrEmpty().not()) {
            _showRecommendsLiveData.value = false
        }

        // Groups the map keys by their stored type name, so each filter id goes into the
        // repository argument for its category.
        val genres: List<String> = checkedFilters.filter {
                filter -> filter.value == FilterCheckType.GENRE.name
        }.keys.toList()
        val launchers: List<String> = checkedFilters.filter {
                filter -> filter.value == FilterCheckType.LAUNCHER.name
        }.keys.toList()
        val sort: List<String> = checkedFilters.filter {
                filter -> filter.value == FilterCheckType.SORT.name
        }.keys.toList()
        // Falls back to PRIORITY if no sort entry is present. SortType.valueOf throws for an id
        // that has no matching constant, so sort ids must equal SortType names.
        val sortString = (sort.firstOrNull() ?: SortType.PRIORITY.name)
        // The values are enum names, so a checked "free" box is stored as "free" -> "FREE" and is
        // found here by value, not by key.
        val filteredByFree: Boolean = checkedFilters.containsValue("FREE")
        val gamepadOnly: Boolean = checkedFilters.containsValue("GAMEPAD_ONLY")
        // A child of the ViewModel's job, so the paging cache dies with the ViewModel or when the
        // next search cancels it.
        val cacheJob = Job(viewModelScope.coroutineContext[Job])

        gamesRepository.searchGames(
            query = query,
            filteredByFree = filteredByFree,
            gamesPadOnly = gamepadOnly,
            genres = genres,
            launchers = launchers,
            sort = SortType.valueOf(sortString)
        )
            .map { paging: PagingData<RepoGame> ->
                calcActionButtons()
                // The action buttons are recomputed on each new PagingData emission, before its
                // items are mapped to grid items.
                paging.map { game: RepoGame -> game.toGriddedViewItem() }
            }
            .cachedIn(CoroutineScope(viewModelScope.coroutineContext + cacheJob))
            .asLiveData(viewModelErrorHandler)
            .also { flow ->
                _showEmpty.value =
                    ((_showResultsLiveData.value == true) && isNotFoundResult)
                // Each call replaces the previous result LiveData as the source of _gamesPaged.
                gamesSource?.let { _gamesPaged.removeSource(it) }
                // Cancelling the old cache job stops the previous search's cached flow, so only
                // one search collects at a time.
                gamesCacheJob?.cancel()
                gamesSource = flow
                gamesCacheJob = cacheJob
                // Results reach the UI only through this mediator, so observers of gamesPaged keep
                // their subscription across searches.
                _gamesPaged.addSource(flow) {
                    _gamesPaged.value = it
                }
            }
    }

    fun loadRecommendations() {
        this.launchCatching {
            // Since && binds tighter than ||, this reads as (only the default PRIORITY sort) or
            // (empty map). Any extra filter or a non-default sort skips loading recommendations.
            if ((checkedFilters.size == 1) && checkedFilters.containsKey("PRIORITY")
                || (checkedFilters.size == 0)) {
                _recommendationsPaged.value = getRecommendations()
            }
        }
    }

    /**
     * Load screen
     * @param applyAfterLoad Load new data and apply it to the screen
     */
    fun loadScreen(applyAfterLoad: Boolean = false) {
        launchCatching {
            // The user id is fetched only for an authorized user.
            _isLoggedIn.value = authRepository.isAuthorized
            if (_isLoggedIn.value == true) {
                _userId.value = userRepository.getUserProfileInfo().id
            }

            val filtersList = mutableListOf<ADItem>()
            // Section headers are added only on non-TV builds; the checkboxes themselves are added
            // on both.
            if (!BuildConfig.IS_TV) {
                filtersList.add(FilterType(resources.getString(R.string.ce_games_select_category)))
            }
            // Each checkbox's checked state comes from whether its id is a key in checkedFilters,
            // so rebuilding the list reflects the current map.
            filtersList.addAll(listOf<FilterCheck>(
                FilterCheck(id = "free",
                    type = FilterCheckType.FREE,
                    title = resources.getString(R.string.feature_search_subscription),
                    isChecked = checkedFilters.containsKey("free")),
                FilterCheck(id = "gamepad_only",
                    type = FilterCheckType.GAMEPAD_ONLY,
                    title = resources.getString(R.string.feature_search_game_pad),
                    isChecked = checkedFilters.containsKey("gamepad_only"))))
            if (!BuildConfig.IS_TV) {
                filtersList.add(FilterType(resources.getString(R.string.ce_games_select_genre)))
            }
            val filtersCat = FilterCheckType.GENRE
            filtersList.addAll(listOf<FilterCheck>(
                FilterCheck(id = "racing",
                    type = filtersCat,
                    title = resources.getString(R.string.ce_games_genre_rac),
                    isChecked = checkedFilters.containsKey("racing")),
                FilterCheck("action",
                    filtersCat,
                    resources.getString(R.string.ce_games_genre_act),
                    checkedFilters.containsKey("action")),
                FilterCheck("shooter",
                    filtersCat,
                    resources.getString(R.string.ce_games_genre_sho),
                    checkedFilters.containsKey("shooter")),
                FilterCheck("adventure",
                    filtersCat,
                    resources.getString(R.string.ce_games_genre_adv),
                    checkedFilters.containsKey("adventure")),
                FilterCheck("simulator",
                    filtersCat,
                    resources.getString(R.string.ce_games_genre_sim),
                    checkedFilters.containsKey("simulator")),
                FilterCheck("strategy",
                    filtersCat,
                    resources.getString(R.string.ce_games_genre_str),
                    checkedFilters.containsKey("strategy")),
                FilterCheck("mmo",
                    filtersCat,
                    resources.getString(R.string.ce_games_genre_mmo),
                    checkedFilters.containsKey("mmo"))
            ))
            if (!BuildConfig.IS_TV) {
                filtersList.add(FilterType(resources.getString(R.string.ce_games_select_platform)))
            }
            val filtersPlat = FilterCheckType.LAUNCHER
            filtersList.add(FilterCheck("steam",
                filtersPlat,
                resources.getString(R.string.ce_games_platform_steam),
                checkedFilters.containsKey("steam")))
            // Marks "mailru" as checked before its checkbox is built, so the new list already
            // shows it checked. On TV, onFilterChanged itself also triggers an apply.
            if (applyAfterLoad) {
                onFilterChanged(
                    type = filtersPlat,
                    id = "mailru",
                    isChecked = true
                )
            }
            filtersList.add(FilterCheck("mailru",
                filtersPlat,
                resources.getString(R.string.ce_games_platform_host),
                checkedFilters.containsKey("mailru")))
            // Sort options exist only on non-TV builds, so on TV the sort stays at the default
            // PRIORITY.
            if (!BuildConfig.IS_TV) {
                filtersList.add(FilterType(resources.getString(R.string.league_filters_sort_btn)))
                val filtersSort = FilterCheckType.SORT
                filtersList.addAll(listOf(
                    FilterCheck("PRIORITY",
                        filtersSort,
                        resources.getString(R.string.ce_games_sort_popular),
                        checkedFilters.containsKey("PRIORITY")),
                    FilterCheck(
                        "NEW", filtersSort,
                        resources.getString(R.string.ce_games_sort_new),
                        checkedFilters.containsKey("NEW")
                    ),
                    FilterCheck(
                        "ALPHA", filtersSort,
                        resources.getString(R.string.ce_games_sort_az),
                        checkedFilters.containsKey("ALPHA")
                    ),
                    FilterCheck(
                        "ALPHA_DESC", filtersSort,
                        resources.getString(R.string.ce_games_sort_za),
                        checkedFilters.containsKey("ALPHA_DESC")
                    )
                ))
            }
            // The list is published in order: category, free and gamepad checks, seven genres,
            // steam and mailru, then the sort options.
            _filtersLiveData.value = filtersList
            if (applyAfterLoad) {
                // Applies only after the rebuilt list is published, so the search uses the map as
                // changed above.
                onActionApplyClicked()
            }
        }
    }

    fun onActionApplyClicked() {
        launchCatching {
            makeRepeatable(FilterEvent.Apply)
            // Uses the last value the query LiveData emitted, which is null if it has never
            // emitted; searchGames accepts null.
            searchGames(searchStringLiveData.value)
            // Switches from the filter panel back to the results.
            _showResultsLiveData.value = true
        }
    }

    fun onActionClearClicked() {
        launchCatching {
            clearRepeatable()
            checkedFilters.clear()
            // Restores the one-entry default so the "size > 1" checks read as nothing selected.
            checkedFilters["PRIORITY"] = FilterCheckType.SORT.name
            // Emitting "" differs from any earlier non-empty query, so the query flow runs a fresh
            // unfiltered search.
            _searchLiveData.emit("")
            calcActionButtons()
            // Rebuilds the checkbox list so every box shows unchecked except the default sort.
            loadScreen()
        }
    }

    /**
     * Called on checkbox click
     * @param type Check type
     * @param id Check id
     * @param isChecked Is checked
     */
    fun onFilterChanged(type: FilterCheckType, id: String, isChecked: Boolean) {
        // Sort options behave as radio buttons: all four ids are removed first. Example: checking
        // ALPHA leaves {ALPHA}; unchecking it restores {PRIORITY}.
        if (type == FilterCheckType.SORT) {
            checkedFilters.remove("PRIORITY")
            checkedFilters.remove("ALPHA_DESC")
            checkedFilters.remove("ALPHA")
            checkedFilters.remove("NEW")
            if (isChecked) {
                checkedFilters[id] = type.name
            } else {
                checkedFilters["PRIORITY"] = type.name
            }
            // Checking one sort box changes the others, so the whole list is rebuilt.
            loadScreen(false) // To update all sort checkboxes
        } else {
            if (isChecked) {
                checkedFilters[id] = type.name
            } else {
                // Unchecking removes the id whatever its value, so duplicates cannot pile up.
                checkedFilters.remove(id)
            }
        }
        // postValue is used, so the icon state arrives asynchronously on the main thread.
        _filtersIconEnableLiveData.postValue(checkedFilters.size > 1)
        calcActionButtons()
        // TV builds have no apply button flow here, so each change runs the search at once.
        if (BuildConfig.IS_TV) {
            onActionApplyClicked()
        }
    }

    fun onGameClicked(gameId: Int) {
        launchCatching {
            if (authRepository.isAuthorized) {
                // Sync tariffs if their state was not received yet
                if (!tariffRepository.hasTariffs()) {
                    // The sync is started through launchNoCatching instead of being awaited inline
                    // before the event is posted.
                    launchNoCatching {
                        tariffRepository.syncTariffs()
                    }
                }
            }

            // The event is posted whether or not the user is authorized.
            _oneTimeEvents.postValue(FilterEvent.TryGameNoAuth(gameId))
        }
    }

    /**
     * Go to logout if logged in, otherwise go to login
     */
    fun onLoginClicked() {
        launchCatching {
            // Reads the flag that loadScreen sets, so it reports the state at the last screen
            // load.
            if (isLoggedIn.value == true) {
                _oneTimeEvents.value = FilterEvent.GoToLogOut
            } else {
                _oneTimeEvents.value = FilterEvent.GoToLogIn
            }
        }
    }

    /**
     * Picks all potential userRepository destination cases on plans button
     * click.
     *    Active plan -> We navigate to current plan info
     *    No active plan -> We navigate to plan picker
     */
    fun onPlansClicked() {
        launchCatching {
            // Chooses the current-plan screen only when the user repository reports an active
            // tariff.
            if (userRepository.hasActiveTariff()) {
                _oneTimeEvents.value = FilterEvent.GoToCurrentPlan
            } else {
                _oneTimeEvents.value = FilterEvent.GoToPicker
            }
        }
    }

    /**
     * On text search changed
     * @param text User input query
     */
    fun onSearchChanged(text: String) {
        launchCatching {
            // Posted before the query is emitted; calcActionButtons then reads the new query from
            // the state flow.
            _filtersIconEnableLiveData.postValue(checkedFilters.size > 1)
            _searchLiveData.emit(text)
            calcActionButtons()
        }
    }

    /**
     * Callback for search screen upon search result
     * @param showEmpty state of request response
     */
    fun onSearchNotFound(showEmpty: Boolean) {
        isNotFoundResult = showEmpty
        // The empty state shows only while results are visible, so a not-found report while the
        // filter panel is open stays hidden until apply.
        _showEmpty.value = ((_showResultsLiveData.value == true) && isNotFoundResult)
    }

    /**
     * Called on filters button click
     */
    fun onShowFiltersClicked() {
        // Opening the panel hides results, recommendations and the empty state, which makes the
        // action buttons eligible to appear.
        _showResultsLiveData.value = false
        _showRecommendsLiveData.value = false
        _showEmpty.value = false
        calcActionButtons()
    }

    /**
     * Closes the screen or restores the filters
     * */
    fun reset() {
        // Close when user has nothing to unset, otherwise restore filters
        if (((checkedFilters.size <= 1) && _searchLiveData.value.isNullOrEmpty())
            && (_showResultsLiveData.value == true)) {
            // Example: only {PRIORITY}, a null or empty query and results showing means there is
            // nothing to restore, so the screen closes.
            _oneTimeEvents.value = FilterEvent.Back
        } else {
            // Otherwise it clears filters and query, then shows results.
            onActionClearClicked()
            _showResultsLiveData.value = true
        }
    }
}
