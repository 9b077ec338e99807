package games.my.cloud.feature_library.adapters

import android.view.ViewGroup
import games.my.cloud.feature_library.databinding.ItemGamesHorizontalTitledBinding
import kotlinx.coroutines.E_2

/**
 * Inflates with attachToRoot false, so the view is not added to parent here.
 */
internal val LibraryGameHorizontalTitledBindingInflater:
    (parent: ViewGroup) -> ItemGamesHorizontalTitledBinding
    = { parent ->
        val inflater = E_2.i(parent)
        ItemGamesHorizontalTitledBinding.inflate(inflater, parent, false)
    }
