/*
 * Function object that forwards a broadcast item's remove click to the view model unchanged.
 */
package games.my.cloud.feature_library

import games.my.cloud.feature_library.adapters.BroadcastViewItem

internal class RemoveBroadcastHandler(
    private val viewModel: LibraryViewModel
) : (BroadcastViewItem) -> Unit {
    override fun invoke(item: BroadcastViewItem) {
        viewModel.onRemoveBroadcastClicked(item)
    }
}
