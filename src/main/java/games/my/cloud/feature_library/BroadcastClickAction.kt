/*
 * Handles a broadcast click. On TV builds it opens the live streams screen with a custom title;
 * otherwise it requests promo data and forwards each non-empty promo plan URL to a UrlCollector.
 */
package games.my.cloud.feature_library

import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import games.my.cloud.base.BuildConfig
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

internal class BroadcastClickAction(
    private val fragment: LibraryFragment
) : () -> Unit {
    private var promoJob: Job? = null

    override fun invoke() {
        if (BuildConfig.IS_TV) {
            fragment.navigation?.navigateTo(
                destination = R.id.fr_live_streams,
                args = bundleOf(
                    "CUSTOM_TITLE_KEY" to fragment.resources.getString(R.string.inventory_live_broadcast_streams)
                )
            )
        } else {
            fragment.viewModel.getPromoData()

            // Only one collector runs at a time, so repeated clicks refresh promo data without
            // starting a second collection.
            if (promoJob?.isActive == true) return
            // Launched in the view lifecycle scope, so collection stops when the fragment's view
            // is destroyed.
            promoJob = fragment.viewLifecycleOwner.lifecycleScope
                .launch {
                    fragment.viewModel.promoPlanUrl
                        .filterNot { it.isNullOrEmpty() }
                        .onEach(
                            UrlCollector(fragment)
                        )
                        .collect()
                }
        }
    }
}
