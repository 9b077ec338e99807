/*
 * Plays an onboarding intro video full-screen on a TV and lets the user skip ahead to sign-in.
 * SetComposition builds an ExoPlayer that streams the clip over HTTP, stores it in the exoPlayer
 * field, and passes the view model's loading flag to SetFragmentComposition.
 * SetFragmentComposition shows a PlayerView with a skip button and a loading overlay on top of it.
 * Player state changes feed the loading flag back into the view model, and playback end, a player
 * error or a button press all call onNextPressed. handleEvents navigates to sign-in on a Next
 * event, and the lifecycle overrides pause and release the same player instance.
 */
package games.my.cloud.feature_onboarding.tv

import extensions.handleLoadError
import games.my.cloud.base.ui.theme.CloudColors
import games.my.cloud.base.ui.theme.CloudTheme
import games.my.cloud.base.ui.theme.primaryButton
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnboardingTVFragment : Hilt_OnboardingTVFragment<OnboardingTVEvent>() {

    /**
     * Assigned only inside SetComposition, so it must have run before onPause, onDestroy or the
     * PlayerView factory read it. Otherwise Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var exoPlayer: ExoPlayer

    override val viewModel: OnboardingTVViewModel by viewModels()

    private val videoUri = "https://media.example/onboarding/intro.mp4"

    @Composable
    fun SetFragmentComposition(isLoading: Boolean, onNextPressed: () -> Unit) {
        // Lets the layout callback move D-pad focus onto the skip button, so a center press
        // reaches its key handler.
        val primaryButtonFocusRequester = remember { FocusRequester() }
        // The label is resolved once and remembered, so it is not reread on recomposition.
        val nextText by remember { mutableStateOf(getString(games.my.cloud.localization.R.string.onboarding_tv_next)) }
        // onGloballyPositioned fires on every layout pass, so this flag keeps the listener from
        // being added more than once. Duplicate listeners would each call onNextPressed when
        // playback ends.
        val listenerAdded = remember { mutableStateOf(false) }
        Surface(color = CloudColors.DarkBackground) {
            AndroidView(
                factory = { context -> PlayerView(context).apply { player = exoPlayer; this.useController = false } },
                modifier = Modifier.onGloballyPositioned {
                    if (!listenerAdded.value) {
                    listenerAdded.value = true
                    exoPlayer.addListener(object : Player.Listener {
                        override fun onPlaybackStateChanged(playbackState: Int) {
                            when (playbackState) {
                                // Buffering turns loading on, which shows the overlay and hides
                                // the button through its alpha.
                                Player.STATE_BUFFERING -> viewModel.setLoading(true)
                                // Reaching the end counts as pressing Next. Loading is then
                                // cleared so the overlay is not left up.
                                Player.STATE_ENDED -> {
                                    viewModel.onNextPressed()
                                    viewModel.setLoading(false)
                                }
                                else -> viewModel.setLoading(false)
                            }
                        }

                        // Any playback error skips the video instead of showing an error.
                        override fun onPlayerError(error: PlaybackException) {
                            viewModel.onNextPressed()
                        }
                    })
                    }
                    // Unlike the listener, play and the focus request run on every positioning
                    // pass, so focus returns to the button after each layout.
                    exoPlayer.play()
                    primaryButtonFocusRequester.requestFocus()
                },
            )
            Row {
                // An alpha of 0 only hides the button. It stays in the layout and keeps focus, so
                // a center press still works while loading.
                primaryButton(
                    nextText,
                    Modifier
                        .heightIn(min = 50.dp)
                        .widthIn(min = 180.dp)
                        .align(Alignment.Bottom)
                        .padding(end = 48.dp, bottom = 34.dp)
                        .alpha(if (!isLoading) 1f else 0f)
                        .focusable()
                        .focusRequester(primaryButtonFocusRequester)
                        .onKeyEvent { keyEvent ->
                            // Back closes the app; a center press moves on.
                            if (keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                                // This branch does not return true, so Back is handled on both key
                                // down and key up, and the event still reaches the center check
                                // below.
                                activity?.finish()
                            }
                            // Checking for ACTION_DOWN makes one press call onNextPressed once
                            // rather than again on release.
                            if (keyEvent.nativeKeyEvent.action == KeyEvent.ACTION_DOWN &&
                                keyEvent.nativeKeyEvent.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
                                onNextPressed()
                                return@onKeyEvent true
                            }
                            return@onKeyEvent false
                        },
                ) { onNextPressed() }
            }
            // Drawn last so it covers both the video and the button.
            if (isLoading) {
                Box(modifier = Modifier.fillMaxSize().background(CloudColors.LoadingOverlay)) {
                    CircularProgressIndicator(
                        color = CloudColors.Secondary,
                        strokeWidth = 2.dp,
                        modifier = Modifier.align(Alignment.Center),
                    )
                }
            }
        }
    }

    @Preview
    @Composable
    private fun SetFragmentPreview() {
        CloudTheme {
            Surface(modifier = Modifier.background(CloudColors.Background), color = CloudColors.Tint) {
                // Renders the loading state with a no-op callback.
                SetFragmentComposition(isLoading = true, onNextPressed = {})
            }
        }
    }

    @Composable
    override fun SetComposition() {
        val context = LocalContext.current

        // Starts as true so the overlay shows before the player reports its first state.
        val isLoading by viewModel.isLoading.collectAsState(true)

        // remember(context) keeps one player per context. Recomposition reassigns the field with
        // that same instance rather than building a new one.
        exoPlayer = remember(context) {
            ExoPlayer.Builder(context).build().apply {
                val dataSourceFactory = DefaultHttpDataSource.Factory().apply {
                    val packageInfo = try {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                    } catch (e: PackageManager.NameNotFoundException) {
                        null
                    }
                    // When the package lookup fails the user agent carries "?" in place of the
                    // version.
                    val versionName = if (packageInfo != null) packageInfo.versionName else "?"
                    setUserAgent(
                      "${context.packageName}/$versionName (Linux;Android ${Build.VERSION.RELEASE}) AndroidXMedia3/1.4.0"
                    )
                    // A connection or read stalled past 10 000 ms fails the load, and the error
                    // listener then skips the video.
                    setConnectTimeoutMs(10000)
                    setReadTimeoutMs(10000)
                }
                val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
                  .createMediaSource(MediaItem.Builder().setUri(Uri.parse(videoUri)).build())
                setMediaSource(mediaSource)
                // prepare only starts loading. Playback begins once the PlayerView is positioned.
                prepare()
            }
        }

        SetFragmentComposition(isLoading) { viewModel.onNextPressed() }
    }

    /**
     * Error is passed to handleLoadError together with the view model. For Next, nothing happens
     * when navigation is null.
     */
    override fun handleEvents(screenEvent: OnboardingTVEvent) {
        when (screenEvent) {
            is OnboardingTVEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            is OnboardingTVEvent.Next -> navigation?.navigateTo(games.my.cloud.navigation_signin.R.id.signInFragment)
        }
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Called after super. The player cannot be used again once released.
        exoPlayer.release()
    }

    /**
     * Playback pauses whenever the fragment leaves the foreground. The player is released only in
     * onDestroy.
     */
    override fun onPause() {
        super.onPause()
        exoPlayer.pause()
    }
}
