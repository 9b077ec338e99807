/*
 * Inflates the horizontal titled row binding from the parent's context, using the parent for
 * layout params without attaching the view to it.
 */
package games.my.cloud.feature_library.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_library.databinding.ItemGamesHorizontalTitledBinding

internal val LibraryGameHorizontalTitledBindingInflater:
    (parent: ViewGroup) -> ItemGamesHorizontalTitledBinding
    = { parent ->
        val inflater = LayoutInflater.from(parent.context)
        ItemGamesHorizontalTitledBinding.inflate(inflater, parent, false)
    }
