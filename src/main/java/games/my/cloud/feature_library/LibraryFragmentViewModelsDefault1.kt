/*
 * Supplies the given fragment unchanged as the owner for a view model lookup.
 */
package games.my.cloud.feature_library

import androidx.fragment.app.Fragment

class LibraryFragmentViewModelsDefault1(private val thisViewModels: Fragment): Function0<Fragment> {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
