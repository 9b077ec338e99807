package games.my.cloud.feature_library

/**
 * Takes each promo plan URL that arrives and opens the payment page in card-add mode for it.
 */
internal class UrlCollector(
    private val fragment: LibraryFragment
) : suspend (String?) -> Unit {
    override suspend fun invoke(url: String?) {
        navigateToCardAdd(fragment, url ?: return)
    }
}
