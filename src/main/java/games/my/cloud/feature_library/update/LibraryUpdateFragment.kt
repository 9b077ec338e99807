package games.my.cloud.feature_library.update

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import extensions.handleLoadError
import games.my.cloud.feature_library.databinding.FragmentUpdateBinding

/**
 * Mobile screen telling the user the app is outdated; its button opens the store listing.
 */
class LibraryUpdateFragment : Hilt_LibraryUpdateFragment() {

    override val viewModel: LibraryUpdateViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentUpdateBinding
        get() = FragmentUpdateBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.updateAction.setOnClickListener { openStore(this, it) }
    }

    override fun handleEvents(screenEvent: LibraryUpdateEvent) = when (screenEvent) {
        is LibraryUpdateEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
    }

    companion object {
        /**
         * Opens the store app's page of this package, or the store's web page when no store app
         * takes the link.
         */
        @JvmStatic
        fun openStore(fragment: LibraryUpdateFragment, view: View?) {
            val appPackageName = fragment.requireContext().packageName
            try {
                fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName")))
            } catch (e: ActivityNotFoundException) {
                fragment.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName"))
                )
            }
        }
    }
}
