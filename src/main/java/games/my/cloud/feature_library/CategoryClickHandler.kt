/*
 * Forwards a clicked category to the view model's onCategoryAllClicked as a plain function value.
 */
package games.my.cloud.feature_library

import games.my.cloud.base.commonmodels.GameCategoryType

internal class CategoryClickHandler(
    private val viewModel: LibraryViewModel
) : (GameCategoryType) -> Unit {
    override fun invoke(category: GameCategoryType) {
        viewModel.onCategoryAllClicked(category)
    }
}
