/*
 * Sets up one horizontal titled section row. Each bind attaches center snapping (non-TV builds
 * only), adds spacing, builds a GameListAdapter and feeds it the section's paged data in a
 * coroutine on fragmentScope. A load-state listener shows or hides the row's views depending on
 * whether the data is blank, and it reports load errors. Unbind reverses the bind: it cancels the
 * paging job, detaches snapping and removes one decoration.
 */
package games.my.cloud.feature_library.adapters

import android.content.res.Resources
import android.view.View
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import games.my.cloud.base.BuildConfig
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.feature_library.R
import games.my.cloud.feature_library.databinding.ItemGamesHorizontalTitledBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import binding.AdapterItem
import ui.recycler.CenterSnapHelper
import ui.recycler.SpacingItemDecoration

class LibraryGameHorizontalTitledPagedBinder(
    private val gameContainerWidth: Int,
    private val onGameClicked: (Int) -> Unit,
    private val onCategoryAllClickListener: ((GameCategoryType) -> Unit)?,
    private val fragmentScope: CoroutineScope,
    private val onFocusSet: (position: Int, topItem: View) -> Unit,
    private val onErrorLoading: (e: Throwable) -> Unit
) : (AdapterItem<GamesPagedTitled, ItemGamesHorizontalTitledBinding>) -> Unit {
    override fun invoke(
        adapterItem: AdapterItem<GamesPagedTitled, ItemGamesHorizontalTitledBinding>
    ) {

        val snapHelper = CenterSnapHelper()
        var pagingJob: Job? = null
        // Every bind builds a fresh adapter, and the previous paging job is cancelled first, so
        // only one collection runs per row. Example spacing: a 24px dimension at density 2 gives
        // gapDp 12, so the decoration gets 6 and 12.
        adapterItem.onBind = {
            if (!BuildConfig.IS_TV) {
                snapHelper.attachToRecyclerView(adapterItem.binding.gamesList)
            }
            // Spacing is converted from pixels to dp before it goes to the decoration
            val gap = adapterItem.context.resources
                .getDimension(R.dimen.library_item_spacing_horizontal_second_section).toInt()
            val gapDp = (gap / Resources.getSystem().displayMetrics.density).toInt()
            adapterItem.binding.gamesList.addItemDecoration(SpacingItemDecoration(gapDp / 2, gapDp), -1)

            val gamesAdapter = GameListAdapter(
                itemWidth = gameContainerWidth,
                onGameClicked = onGameClicked,
                onCategoryClicked = onCategoryAllClickListener,
                onShowAllClicked = {
                    onFocusSet(adapterItem.adapterPosition, adapterItem.binding.root)
                }
            )

            gamesAdapter.addLoadStateListener { loadStates ->
                // The section counts as blank when it has no items or only a single item of view type 2
                val isNotBlankData = !(gamesAdapter.itemCount == 0 ||
                    (gamesAdapter.itemCount == 1 && gamesAdapter.peek(0) != null &&
                        gamesAdapter.getItemViewType(0) == 2))
                // The transition animates the visibility changes on the root view and leaves the
                // games list out of it.
                val transition = AutoTransition()
                transition.excludeTarget(adapterItem.binding.gamesList, true)
                TransitionManager.beginDelayedTransition(adapterItem.binding.root, transition)
                // Example: one loaded item of view type 2 makes isNotBlankData false, which hides
                // the title, the "all" link and the list.
                adapterItem.binding.title.isVisible = isNotBlankData
                adapterItem.binding.allClicker?.isVisible = isNotBlankData
                adapterItem.binding.gamesList.isVisible = isNotBlankData
                // The show-all view is the inverse and also needs a category callback; when the
                // callback is null it stays hidden.
                adapterItem.binding.showAll?.isVisible = isNotBlankData.not()&&
                    onCategoryAllClickListener != null

                (loadStates.refresh as? LoadState.Error)?.let {
                    // Refresh and append failures go to onErrorLoading; prepend errors are not
                    // reported.
                    onErrorLoading(it.error)
                }
                (loadStates.append as? LoadState.Error)?.let {
                    onErrorLoading(it.error)
                }
            }

            pagingJob?.cancel()
            pagingJob = fragmentScope.launch {
                // submitData suspends while it collects, so it runs in fragmentScope and stops
                // once pagingJob is cancelled on rebind or unbind.
                gamesAdapter.submitData(adapterItem.item.pagedData)
            }
            adapterItem.binding.gamesList.setAdapter(gamesAdapter)
            adapterItem.binding.title.setText(adapterItem.item.title)
            adapterItem.binding.allClicker?.setOnClickListener(LibraryGameClickListener(adapterItem, onCategoryAllClickListener))
        }
        adapterItem.onUnbind = {
            pagingJob?.cancel()
            pagingJob = null
            if (!BuildConfig.IS_TV) {
                snapHelper.attachToRecyclerView(null)
                adapterItem.binding.gamesList.clearOnScrollListeners()
            }
            if (adapterItem.binding.gamesList.getItemDecorationCount() > 0) {
                // Bind appends one decoration (index -1), and unbind removes the one at index 0.
                adapterItem.binding.gamesList.removeItemDecorationAt(0)
            }
        }
    }

    companion object {
        /** The row's "all" link ([LibraryGameClickListener]): opens the row's category. */
        @JvmStatic
        fun onGameClick(onCategoryAllClickListener: ((GameCategoryType) -> Unit)?, adapterItem: AdapterItem<GamesPagedTitled, ItemGamesHorizontalTitledBinding>, view: View?) {
            // The category is read from adapterItem at click time, so a rebound row reports its
            // current item.
            onCategoryAllClickListener?.invoke(adapterItem.item.category)
        }
    }
}
