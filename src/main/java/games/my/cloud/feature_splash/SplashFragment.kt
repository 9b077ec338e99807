/*
 * Shows the splash screen and, when the geo check fails, a looping video with an error view. On
 * view creation it asks the view model to run its checks, but only if geoNotPassed currently holds
 * false, and then observes geoNotPassed. When that flag turns true, it builds an ExoPlayer,
 * attaches it to the video view and plays a raw video through a progressive media source. View
 * model events arrive in handleEvents, which reruns the checks, navigates to one of three
 * destinations or passes the error to handleLoadError. The player is released through the video
 * view when the view is destroyed.
 */
package games.my.cloud.feature_splash

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.datasource.RawResourceDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import dagger.hilt.android.AndroidEntryPoint
import extensions.handleLoadError
import games.my.cloud.base.BaseFragment
import games.my.cloud.feature_splash.databinding.FragmentSplashBinding

@AndroidEntryPoint
internal class SplashFragment : Hilt_SplashFragment() {

    /**
     * Set only while the geo video is shown, and reset to null in onDestroyView.
     */
    private var player: ExoPlayer? = null

    override val viewModel: SplashViewModel by viewModels()

    private val statusBarHeight: Int
        get() {
            // Looks up the platform's status_bar_height dimension by name; an identifier of 0
            // means it was not found, so the height falls back to 0 px.
            val identifier = resources.getIdentifier("status_bar_height", "dimen", "android")
            return if (identifier > 0) resources.getDimensionPixelSize(identifier) else 0
        }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSplashBinding =
        FragmentSplashBinding::inflate

    override fun onDestroyView() {
        // Releases the player through the view it was attached to, before super.onDestroyView
        // runs.
        binding.video.player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null value is not equal to false, so the checks are skipped both when the flag is true
        // and when it has no value yet.
        if (viewModel.geoNotPassed.value == false) {
            viewModel.makeChecks()
        }
        observeData()
    }

    override fun handleEvents(screenEvent: SplashEvent): Unit? {
        return when (screenEvent) {
            is SplashEvent.Init -> viewModel.makeChecks()
            is SplashEvent.Passed -> navigation?.navigateTo(R.id.action_splashFragment_to_paymentsNavGraph)
            is SplashEvent.Onboard -> navigation?.navigateTo(R.id.action_splashFragment_to_onBoardFragment)
            is SplashEvent.Discount -> navigation?.navigateTo(R.id.action_splashFragment_to_discountFragment)
            is SplashEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        val logoLayoutParams =
            binding.splashLogo.layoutParams as ViewGroup.MarginLayoutParams
        // A 48 px status bar gives a 24 px bottom margin; reassigning layoutParams below applies
        // the change.
        logoLayoutParams.bottomMargin = statusBarHeight / 2
        binding.splashLogo.layoutParams = logoLayoutParams

        return view
    }

    private fun observeData() {
        viewModel.geoNotPassed.observe(viewLifecycleOwner) { geoNotPassed ->
            binding.video.isVisible = geoNotPassed
            binding.geoError.isVisible = geoNotPassed
            // The player loops the video and starts playing as soon as prepare finishes.
            if (geoNotPassed) {
                player = ExoPlayer.Builder(requireContext()).build().apply {
                    playWhenReady = true
                    repeatMode = Player.REPEAT_MODE_ALL
                }

                binding.video.player = player

                val mediaSource =
                    rawToMediaSource(R.raw.geo_video, requireContext())
                player?.let {
                    it.setMediaSource(mediaSource)
                    it.prepare()
                }
            }
        }
    }

    /**
     * Opens the raw resource only to read back its resolved URI, then closes it; the returned
     * source reads that URI again through a default data source factory.
     */
    private fun rawToMediaSource(rawResId: Int, context: Context): MediaSource {
        val rawDataSource = RawResourceDataSource(context)
        rawDataSource.open(
            DataSpec(
                RawResourceDataSource.buildRawResourceUri(rawResId)
            )
        )
        // The !! throws if open left the URI unset.
        val uri = rawDataSource.uri!!
        rawDataSource.close()
        return ProgressiveMediaSource.Factory(
            DefaultDataSourceFactory(context)
        ).createMediaSource(MediaItem.fromUri(uri))
    }
}
