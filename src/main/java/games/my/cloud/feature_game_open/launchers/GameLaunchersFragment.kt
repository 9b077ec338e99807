/*
 * Shows a centered modal dialog that lists a game's launchers, lets the user pick one and returns
 * that choice to the previous screen. In onCreate the fragment asks the view model to load data
 * for the gameId argument. The stateful SetComposition collects four state values (launchers, game
 * info, loading and error) and passes them to a stateless overload that draws the UI. Tapping a
 * row only reports the launcher id to the view model, and screen events come back through
 * handleEvents, where GoBack posts the launcher under PLAY_NOW and closes the dialog. The preview
 * draws the stateless overload with fixed values and no view model.
 */
package games.my.cloud.feature_game_open.launchers

import android.os.Bundle
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.base.BaseComposeModalDialog
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.TextDialogDescWhite
import games.my.cloud.base.ui.theme.TextLauncherTitle
import games.my.cloud.base.ui.theme.TextModalDialogTitle
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.adapters.GameLauncher
import games.my.cloud.repositories.games.RepoGameFull

/**
 * Hilt generates the Hilt_GameLaunchersFragment base class, which lets viewModels() below obtain
 * an injected view model.
 */
@AndroidEntryPoint
class GameLaunchersFragment: Hilt_GameLaunchersFragment<GameLaunchersEvent>() {

    companion object {
        /**
         * GoBack passes the chosen launcher to the previous fragment under this key, so the
         * receiving side must read the same key.
         */
        const val PLAY_NOW = "PLAY_NOW"
    }
    override val viewModel: GameLaunchersViewModel by viewModels()

    /**
     * Read lazily because arguments are only reachable once the fragment exists; requireArguments
     * throws if no bundle was set, and getInt yields 0 when "gameId" is missing.
     */
    private val gameId by lazy { requireArguments().getInt("gameId") }
    override fun getDialogType() = DialogType.CENTER
    override val isFullscreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // viewModels() keeps the view model across recreation, but onCreate runs again, so
        // loadGameData is called once per fragment creation.
        viewModel.loadGameData(gameId)
    }

    @Composable
    override fun SetComposition() {
        // Each value is collected as Compose state, so the dialog recomposes whenever the view
        // model updates it; despite its name, launchersLiveData is collected the same way as the
        // others.
        val launchers by viewModel.launchersLiveData.collectAsState()
        val gameInfo by viewModel.gameInfoLD.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val hasError by viewModel.hasError.collectAsState()

        // Delegating to the stateless overload keeps the drawing code free of the view model, so
        // the preview can render it directly.
        SetComposition(
            launchers = launchers,
            gameInfo = gameInfo,
            isLoading = isLoading,
            hasError = hasError
        )
    }

    /**
     * Sets hasError and isLoading to true with an empty list, so the error text and the progress
     * bar can be checked together.
     */
    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(
                modifier = Modifier
                    .background(CloudColors.Tint, RoundedCornerShape(28))
                    .padding(24.dp),
                color = CloudColors.Tint
            ) {
                SetComposition(
                    launchers = listOf(),
                    gameInfo = RepoGameFull(
                        1,
                        "",
                        "",
                        "",
                        "",
                        "",
                        "",
                        true,
                        "",
                        true,
                        listOf(),
                        false,
                        "123"
                    ),
                    isLoading = true,
                    hasError = true
                )
            }
        }
    }

    @Composable
    private fun SetComposition(
        launchers: List<GameLauncher>,
        gameInfo: RepoGameFull?,
        isLoading: Boolean,
        hasError: Boolean
    ) {
        Column {
            TextModalDialogTitle(text = stringResource(R.string.launchers))

            // The error text sits above the list rather than replacing it, so any launchers
            // already present stay visible.
            if (hasError) {
                TextDialogDescWhite(
                    text = stringResource(R.string.cant_load_launchers),
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .fillMaxWidth(),
                    textAlign = TextAlign.Center
                )
            }

            LazyColumn(modifier = Modifier.padding(top = 12.dp)) {
                items(launchers.size) { index ->
                    val launcher = launchers[index]

                    // A click only reports the launcher id; the dialog stays open until a GoBack
                    // event reaches handleEvents.
                    Row(
                        modifier = Modifier
                            .clickable { viewModel.onPlayGameClicked(launcherId = launcher.id) }
                            .padding(top = 16.dp, bottom = 8.dp)
                    ) {
                        Image(
                            painter = painterResource(launcher.icon),
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            contentScale = ContentScale.Fit
                        )

                        TextLauncherTitle(
                            text = launcher.name,
                            modifier = Modifier.padding(start = 24.dp)
                        )
                    }
                    // A divider is drawn after every row, including the last one.
                    Divider(color = CloudColors.Muted)
                }
            }

            Row(
                modifier = Modifier.padding(top = 34.dp, bottom = 10.dp)
            ) {
                TextDialogDescWhite(text = stringResource(R.string.need_to_use))
                Image(
                    painter = painterResource(R.drawable.ic_mouse_keyboar_gray),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(start = 16.dp)
                        .size(20.dp),
                    contentScale = ContentScale.Fit
                )
                // The keyboard-and-mouse icon always shows. The gamepad icon is added only when
                // gameInfo is loaded and reports gamepad support, so a null gameInfo shows the
                // keyboard icon alone.
                if (gameInfo?.isSupportGamePad == true) {
                    Image(
                        painter = painterResource(R.drawable.ic_game_pad),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(20.dp),
                        contentScale = ContentScale.Fit
                    )
                }
            }

            // The bar is independent of hasError, so loading and error can appear at the same
            // time.
            if (isLoading) {
                LinearProgressIndicator(
                    modifier = Modifier.fillMaxWidth(),
                    color = CloudColors.ErrorRed
                )
            }
        }
    }

    /**
     * when is used as an expression; each branch returns Unit, and because the event type is
     * matched exhaustively, a new event type must be handled here.
     */
    override fun handleEvents(screenEvent: GameLaunchersEvent) = when(screenEvent) {
        is GameLaunchersEvent.GoBack -> {
            // The result is set before back(), so it is waiting when the previous fragment
            // resumes. If navigation is null, both calls are skipped and the dialog stays open.
            navigation?.setResultToPrevFragment(PLAY_NOW, screenEvent.launcherToPlay)
            navigation?.back()
        }
        is GameLaunchersEvent.LoadLaunchers -> viewModel.loadGameData(screenEvent.gameId)
        is GameLaunchersEvent.Error -> { } // nothing to do
    }
}
