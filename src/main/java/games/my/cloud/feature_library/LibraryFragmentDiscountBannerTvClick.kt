/*
 * Handles a click on the TV banner by navigating to the purchase destination, and does nothing
 * when navigation is null.
 */
package games.my.cloud.feature_library

internal class LibraryFragmentDiscountBannerTvClick(private val fragment: LibraryFragment,) : (() -> Unit) {
    override fun invoke() {
        fragment.navigation?.navigateTo(R.id.purchase)
    }
}
