/*
 * Wraps FragmentLibraryBinding.inflate as a function object, so it can be passed wherever a
 * (LayoutInflater, ViewGroup?, Boolean) factory is expected.
 */
package games.my.cloud.feature_library

import android.view.LayoutInflater
import android.view.ViewGroup
import games.my.cloud.feature_library.databinding.FragmentLibraryBinding

internal object FragmentLibraryBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentLibraryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): FragmentLibraryBinding {
        return FragmentLibraryBinding.inflate(inflater, parent, attach)
    }
}
