package games.my.cloud.feature_library.adapters

import android.view.View
import games.my.cloud.adelegate.vb.DslListAdapterDelegateVB
import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.CoroutineScope

/**
 * A titled row of paged games: the row's layout, its item check and its binder.
 */
fun libraryGameHorizontalTitledPagedAdapterDelegate(
    gameContainerWidth: Int,
    onGameClicked: (Int) -> Unit,
    onCategoryAllClickListener: ((GameCategoryType) -> Unit)?,
    fragmentScope: CoroutineScope,
    onFocusSet: (position: Int, topItem: View) -> Unit,
    onErrorLoading: (e: Throwable) -> Unit,
) = DslListAdapterDelegateVB(
    LibraryGameHorizontalTitledBindingInflater,
    GamesPagedTitledPredicate,
    LibraryGameHorizontalTitledPagedBinder(
        gameContainerWidth,
        onGameClicked,
        onCategoryAllClickListener,
        fragmentScope,
        onFocusSet,
        onErrorLoading
    )
)

/**
 * The TV copyright line at the end of the list.
 */
fun copyrightTVAdapterDelegate() = DslListAdapterDelegateVB(CopyrightTVInflater, CopyrightTVItemPredicate, CopyrightTVBinder)
