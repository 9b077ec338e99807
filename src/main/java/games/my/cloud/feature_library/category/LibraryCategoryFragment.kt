/*
 * Shows a grid of games for the category passed in the fragment arguments. The view model supplies
 * a paged flow, which is collected in the view's lifecycle scope and fed to a grid adapter wrapped
 * with a load-state footer. A load-state listener is attached only between onResume and onPause.
 * It reports refresh and append errors and shows the loading bar. Screen events from the view
 * model open a game, retry a failed page or report an error.
 */
package games.my.cloud.feature_library.category

import app.gameslist.GameLoadStateAdapter
import app.gameslist.GameGridAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import app.support.screenWidthClass
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.R
import games.my.cloud.feature_library.databinding.FragmentLibraryCategoryBinding
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LibraryCategoryFragment : Hilt_LibraryCategoryFragment<FragmentLibraryCategoryBinding, LibraryCategoryEvent>() {

    override val viewModel: LibraryCategoryViewModel by viewModels()

    private val categoryType: GameCategoryType by lazy {
        // The "categoryType" parcelable argument is required; if it is absent, the first read
        // throws, and that read happens in onViewCreated.
        requireArguments().getParcelable<GameCategoryType>("categoryType")!!
    }

    internal val gamesAdapter: GameGridAdapter by lazy {
        GameGridAdapter(viewModel::onGameClicked)
    }

    /**
     * Errors from the first load (refresh) and from loading a next page (append) both go to
     * handleLoadError; the loading bar is visible only while refresh is Loading, so appending
     * pages does not show it.
     */
    private val loadStateListener: (CombinedLoadStates) -> Unit = { states ->
        val refreshState = states.refresh
        if (refreshState is LoadState.Error) {
            handleLoadError(refreshState.error, viewModel)
        }

        val appendState = states.append
        if (appendState is LoadState.Error) {
            handleLoadError(appendState.error, viewModel)
        }

        with(binding.loadingBar) {
            visibility = if (refreshState is LoadState.Loading) View.VISIBLE else View.GONE
        }
    }

    /**
     * The span lookup and the RecyclerView both use this one lazily built wrapper, so positions in
     * the lookup match what the list displays.
     */
    private val concatAdapter: ConcatAdapter by lazy {
        gamesAdapter.withLoadStateFooter(GameLoadStateAdapter())
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentLibraryCategoryBinding
        get() = FragmentLibraryCategoryBinding::inflate

    override fun onPause() {
        // Pairing this removal with the add in onResume keeps at most one registration across
        // repeated pause and resume cycles.
        gamesAdapter.removeLoadStateListener(loadStateListener)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        gamesAdapter.addLoadStateListener(loadStateListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.gamesList) {
            layoutManager = GridLayoutManager(requireContext(), 2).apply {
                // Items other than games (the load state footer) take two spans
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 0 takes one span and any other type takes two; with the
                        // initial span count of 2, that is a full row.
                        return if (concatAdapter.getItemViewType(position) == 0) {
                            1
                        } else {
                            2
                        }
                    }
                }
            }
        }
        // This has to run after the layout manager is assigned, because it casts that manager to
        // replace the initial span count with screenWidthClass().
        updateLayoutManager()

        binding.gamesList.adapter = concatAdapter

        binding.title.setText(viewModel.getTitle(categoryType))

        binding.navBack.setOnClickListener { navigation?.back() }

        observeData()
    }

    override fun onDestroyView() {
        // The fragment keeps its adapters after the view is destroyed, so detaching here stops the
        // old RecyclerView from staying attached to them.
        binding.gamesList.adapter = null
        super.onDestroyView()
    }

    override fun handleEvents(screenEvent: LibraryCategoryEvent) =
        when (screenEvent) {
            is LibraryCategoryEvent.OnGameClicked -> {
                navigation?.navigateTo(
                    R.id.to_libraryCategoryFragment_to_gameFragment,
                    bundleOf("gameId" to screenEvent.gameId)
                )
            }
            is LibraryCategoryEvent.Retry -> {
                gamesAdapter.retry()
            }
            is LibraryCategoryEvent.Error -> {
                handleLoadError(screenEvent.throwable, viewModel)
            }
        }

    private fun observeData() {
        viewLifecycleOwner.lifecycleScope
            .launch {
                // The collection stops when the view is destroyed, and onViewCreated starts it
                // again for each new view.
                viewModel.getGamesPagedData(categoryType).collect {
                    gamesAdapter.submitData(it)
                }
            }
    }

    private fun updateLayoutManager() {
        val spanCount = screenWidthClass()
        (binding.gamesList.layoutManager as? GridLayoutManager)?.spanCount = spanCount
    }
}
