/*
 * Handles a banner click by navigating to the purchase destination, and does nothing when the
 * fragment has no navigation.
 */
package games.my.cloud.feature_library

internal class LibraryFragmentDiscountBannerClick(private val fragment: LibraryFragment,) : (() -> Unit) {
    override fun invoke() {
        fragment.navigation?.navigateTo(R.id.purchase)
    }
}
