/*
 * Shows the quit confirmation view and sends its buttons through handleEvents, with cancel
 * becoming GoBack and confirm becoming Success. Error events go to handleLoadError together with
 * the view model.
 */
package games.my.cloud.feature_settings.quit

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import extensions.handleLoadError
import games.my.cloud.feature_settings.quit.ui.QuitView

class QuitTVFragment : Hilt_QuitTVFragment<QuitEvent>() {

    override val viewModel: QuitViewModel by viewModels()

    @Composable
    fun QuitFragment_Preview() = SetComposition()

    @Composable
    override fun SetComposition() {
        QuitView(
            onCancelClick = {
                handleEvents(QuitEvent.GoBack)
            },
            onConfirmClick = {
                handleEvents(QuitEvent.Success)
            }
        )
    }

    override fun handleEvents(screenEvent: QuitEvent) {
        when (screenEvent) {
            is QuitEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            QuitEvent.GoBack -> {
                // When navigation is null, the safe call skips this and nothing happens.
                navigation?.back()
            }
            QuitEvent.Success -> {
                // Closes the whole host activity rather than only leaving this fragment.
                requireActivity().finish()
            }
        }.exhaustive
    }
}
