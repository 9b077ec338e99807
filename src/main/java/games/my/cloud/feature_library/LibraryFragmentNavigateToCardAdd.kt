/*
 * Opens the payment destination in card-add mode with the view model's promo plan id and the given
 * URL, and returns null when the fragment has no navigation.
 */
package games.my.cloud.feature_library

import androidx.core.os.bundleOf

internal suspend fun navigateToCardAdd(fragment:LibraryFragment, url:String) = fragment.navigation?.run{
    navigateTo(
        R.id.payment, bundleOf(
            "ARG_PLAN_ID" to fragment.viewModel.promoPlanId,
            "ARG_URL" to url,
            "IS_CARD_ADD_MODE" to true))
}
