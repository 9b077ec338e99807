/*
 * Shows a non-fullscreen screen explaining that a named game is unavailable. The title is built
 * from a string resource holding the game name, and one phrase in it is recolored. Two buttons
 * lead elsewhere: one to the games list with an onlyMail flag, one to the store. Errors come from
 * the view model as one-time events and go to the shared load-error handler.
 */
package games.my.cloud.feature_game_open.only_mail

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.FragmentOnlyMailBinding

@AndroidEntryPoint
class OnlyMailFragment :
    Hilt_OnlyMailFragment() {

    companion object {
        private const val ARG_NAME = "gameName"
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup, Boolean) -> FragmentOnlyMailBinding =
        { layoutInflater: LayoutInflater, viewGroup: ViewGroup?, b: Boolean ->
            FragmentOnlyMailBinding.inflate(layoutInflater, viewGroup, b)
        }
    override val viewModel: OnlyMailViewModel by viewModels()
    /**
     * Read once, on first use; falls back to a default when the argument is absent.
     */
    private val gameName: String by lazy {
        return@lazy requireArguments().getString(ARG_NAME, "")
    }

    override fun isFullscreen(): Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The base call comes first, and binding is only used after it.
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.apply {

            val text = getString(R.string.open_game_error_only_mail, gameName)
            val titleString = SpannableString.valueOf(text)
            // Highlight the tariff phrase inside the title
            val yourFee = "Вашем тарифе"
            // The colored range starts at the phrase's first occurrence; for example, if it starts
            // at index 10, its 12 characters span 10 to 22.
            val startPos = titleString.indexOf(yourFee)
            val endPos = startPos + yourFee.length

            titleString.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.gdl_text_b, null)),
                startPos, endPos,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            title.text = titleString
            actionGames.setOnClickListener {
                // Navigation is nullable, so the click does nothing when it is missing.
                navigation?.navigateTo(
                    R.id.gamesFragment,
                    bundleOf("onlyMail" to true)
                )
            }
            actionPlans.setOnClickListener {
                navigation?.navigateTo(R.id.storeFragment)
            }
        }

        return view
    }

    override fun handleEvents(event: OnlyMailEvent) {
        when (event) {
            is OnlyMailEvent.Error -> handleLoadError(event.throwable, viewModel)
        }
    }
}
