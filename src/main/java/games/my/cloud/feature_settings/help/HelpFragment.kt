/*
 * A thin screen on top of its Hilt base: it gives the base a view model and a binding inflater,
 * wires the back button, and routes each event through handleEvents.
 */
package games.my.cloud.feature_settings.help

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_settings.databinding.FragmentHelpBinding

/**
 * The help section: its title and a back button. Errors of its view model go to the common
 * load-error handling.
 */
@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<FragmentHelpBinding, HelpEvent>() {

    /**
     * viewModels() creates the instance lazily on first access and scopes it to this fragment.
     */
    override val viewModel: HelpViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentHelpBinding
        get() = FragmentHelpBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // navigation is nullable, so while it is null a click does nothing.
        binding.navBack.setOnClickListener { navigation?.back() }
    }

    /**
     * Used as an expression with no else, this when needs a branch for every HelpEvent subtype.
     */
    override fun handleEvents(screenEvent: HelpEvent) = when (screenEvent) {
        is HelpEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
    }
}
