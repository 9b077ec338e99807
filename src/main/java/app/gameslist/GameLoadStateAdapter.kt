/*
 * Supplies a footer row for paging load states, inflating the same loading layout for every state
 * and binding nothing.
 */
package app.gameslist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import games.my.cloud.base.databinding.ItemLoadingBottomBinding

class GameLoadStateAdapter : LoadStateAdapter<LoadingViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState) =
        LoadingViewHolder(ItemLoadingBottomBinding.inflate(LayoutInflater.from(parent.context), parent, false).root)

    override fun onBindViewHolder(holder: LoadingViewHolder, loadState: LoadState) = Unit

    // Fixed view type for the loading footer
    override fun getStateViewType(loadState: LoadState): Int {
        // Every load state maps to this one view type, so footer holders are reused across
        // loading, error and idle states.
        return 222
    }
}
