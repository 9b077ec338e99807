package games.my.cloud.feature_library.adapters

import android.view.View
import adapter.delegate.DelegateAdapter
import games.my.cloud.base.commonmodels.GameCategoryType
import kotlinx.coroutines.CoroutineScope

class LibraryAdapter(
    gameContainerWidth: Int,
    fragmentScope: CoroutineScope,
    onCategoryAllClickListener: ((category: GameCategoryType) -> Unit)?,
    onGameClicked: (index: Int) -> Unit,
    onErrorLoading: (Throwable) -> Unit,
    onFocusSet: (index: Int, view: View) -> Unit,
) : DelegateAdapter(
    libraryGameHorizontalTitledPagedAdapterDelegate(
        gameContainerWidth,
        onGameClicked,
        onCategoryAllClickListener,
        fragmentScope,
        onFocusSet,
        onErrorLoading,
    ),
    copyrightTVAdapterDelegate()
)
