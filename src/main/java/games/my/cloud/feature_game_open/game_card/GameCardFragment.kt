/*
 * Shows one game's detail card. It asks the view model for the game's data, then fills in the
 * title, description, attributes, preview image and maintenance state whenever the view model's
 * flows emit. One-shot GameCardEvents become navigation or an opened URL. An ExoPlayer built in
 * onViewCreated plays an optional trailer, and videoListener swaps the preview art and the
 * play/pause controls as playback changes; onStop pauses the player and onDestroyView releases it.
 * Play requests go to the view model, either directly or after the "PLAY_NOW" and
 * "TARIFF_PICKER_SUCCESS" results come back, and TV builds add focus handling, genre tags and a
 * launcher list.
 */
package games.my.cloud.feature_game_open.game_card

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.vk.auth.ui.MultiClickListener
import com.vk.auth.ui.odnoklassniki.ClickDelegate
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import com.bumptech.glide.Glide
import games.my.cloud.feature_game_open.BuildConfig
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.adapters.LauncherAdapter
import games.my.cloud.feature_game_open.adapters.Tag
import games.my.cloud.feature_game_open.adapters.TagAdapter
import games.my.cloud.feature_game_open.databinding.FragmentGameCardBinding
import games.my.cloud.feature_game_open.game_card.GameCardEvent.AskReward
import games.my.cloud.feature_game_open.game_card.GameCardEvent.ChangeLauncherDialog
import games.my.cloud.feature_game_open.game_card.GameCardEvent.MailOnly
import games.my.cloud.feature_game_open.game_card.GameCardEvent.Maintenance
import games.my.cloud.feature_game_open.game_card.GameCardEvent.NeedChangeTariff
import games.my.cloud.feature_game_open.game_card.GameCardEvent.NeedOverlimit
import games.my.cloud.feature_game_open.game_card.GameCardEvent.NeedQueue
import games.my.cloud.feature_game_open.game_card.GameCardEvent.OpenCategory
import games.my.cloud.feature_game_open.game_card.GameCardEvent.OpenUrl
import games.my.cloud.feature_game_open.game_card.GameCardEvent.QueueErrorPopup
import games.my.cloud.feature_game_open.game_card.GameCardEvent.TryGameNoAuth
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.support.ViewFades
import com.vk.core.ui.bottomsheet.BottomSheetClickListener
import app.support.openUrl
import extensions.handleLoadError
import extensions.startViewAnimation
import support.dpToPx

internal class GameCardFragment : Hilt_GameCardFragment<FragmentGameCardBinding, GameCardEvent>() {

    /**
     * Last value delivered by the PLAY_NOW dialog result, so a repeated delivery of the same value
     * is ignored. Pressing the change-launcher button clears it to null, so picking the same
     * launcher again still starts play.
     */
    private var latestDialogResult: Int? = null

    companion object {
        /**
         * Argument key that matches the literal "SHOULD_PLAY" in the TryGameNoAuth bundle. It is
         * rewritten to false once consumed, so the automatic play fires only once per arguments
         * bundle.
         */
        private const val SHOULD_PLAY = "SHOULD_PLAY"

        /** The pause button's click (BottomSheetClickListener kind 2). */
        internal fun onVideoPauseClick(fragment: GameCardFragment, v: View) = with(fragment) {
            // Hides the buffering bar and swaps pause for play, so the next tap goes through the
            // videoPlay listener, which prepares and resumes.
            binding.bufferingBar.visibility = View.GONE
            player?.pause()
            binding.videoPause.visibility = View.GONE
            binding.videoPlay.visibility = View.VISIBLE
        }

        /** The back arrow (ClickDelegate kind 1). */
        internal fun onBackClick(fragment: GameCardFragment, v: View) = with(fragment) {
            viewModel.markScreenOpened()
            navigation?.back()
        }

        /** Play with one launcher (MultiClickListener kind 3). */
        internal fun onPlayButtonClick(fragment: GameCardFragment, v: View) = fragment.viewModel.onPlayClicked()
    }

    /**
     * Scoped to this fragment through viewModels(), so it survives view recreation while the
     * fragment lives.
     */
    override val viewModel: GameCardViewModel by viewModels()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentGameCardBinding
        get() = FragmentGameCardBinding::inflate

    /**
     * Created in onViewCreated and set to null in onDestroyView; every use goes through ?. and
     * does nothing outside that span.
     */
    var player: ExoPlayer? = null

    /**
     * Read lazily from the "gameId" argument; getInt yields 0 when the key is absent.
     */
    private val gameId: Int by lazy { requireArguments().getInt("gameId") }

    /**
     * Lazy, so it is built once per fragment and reused across view recreations; tag clicks go
     * straight to the view model.
     */
    private val tagAdapter: TagAdapter
            by lazy { TagAdapter(viewModel::onCategoryClicked) }

    /**
     * Launcher clicks go straight to the view model; the list is filled only on TV when more than
     * one launcher exists.
     */
    private val launcherAdapter: LauncherAdapter
            by lazy { LauncherAdapter(viewModel::onLauncherClicked) }

    /**
     * The listener is removed before release so no callback touches the binding afterwards.
     * binding.video.player is the same instance as player, so releasing it frees the player.
     */
    override fun onDestroyView() {
        player?.removeListener(videoListener)
        binding.video.player?.release()
        player = null
        super.onDestroyView()
    }

    override fun onStop() {
        // Pauses only a running trailer; the position is kept, so the play button resumes from
        // there.
        player?.let { if (it.isPlaying) it.pause() }
        super.onStop()
    }

    /**
     * Every event is routed through navigation, which is nullable, so an event is silently dropped
     * while no navigation is present.
     */
    override fun handleEvents(screenEvent: GameCardEvent) =
        when (screenEvent) {
            is GameCardEvent.Error -> handleLoadError(screenEvent.throwable, viewModel)
            is GameCardEvent.Init -> {
                // Reloads the same way onViewCreated does on first show.
                viewModel.loadGameData(screenEvent.gameId)
            }

            TryGameNoAuth -> {
                // The auth path gets gameId plus SHOULD_PLAY=true, so a card opened with those
                // arguments starts play once its launchers arrive.
                navigation?.setPath(
                    R.id.authSocialFragment,
                    bundleOf("gameId" to gameId, "SHOULD_PLAY" to true)
                )
                navigation?.navigateTo(R.id.signInVariants)
            }

            NeedChangeTariff -> {
                navigation?.navigateTo(R.id.tariffPickerFragment, bundleOf("showCallToAction" to true))
            }
            is NeedQueue -> {
                // The queue screen receives the launcher id under the "gameId" key, not this
                // card's gameId.
                navigation?.navigateTo(R.id.queueScreenFragment,
                    bundleOf(
                        "gameId" to screenEvent.launcherId,
                        "gameName" to screenEvent.gameName,
                        "playedMinutes" to screenEvent.playedMinutes,
                        "status" to screenEvent.status,
                        "number" to screenEvent.number
                    )
                )
            }

            is OpenUrl -> {
                requireContext().openUrl(screenEvent.url)
            }

            is MailOnly -> navigation?.navigateTo(R.id.changeLauncherToMailDialog, bundleOf("gameName" to screenEvent.gameName))

            NeedOverlimit -> navigation?.navigateTo(R.id.queueIsExpVersionDialog)
            ChangeLauncherDialog -> navigation?.navigateTo(R.id.chooseLauncherDialog, bundleOf("gameId" to gameId))
            is OpenCategory -> navigation?.navigateTo(R.id.categoryFragment, bundleOf("searchString" to screenEvent.searchString))

            // QueueErrorPopup opens this same dialog with a title and subtitle; an empty title is
            // replaced by the maintenance error string.
            Maintenance -> navigation?.navigateTo(R.id.maintenanceDialogFragment)

            is QueueErrorPopup -> navigation?.navigateTo(R.id.maintenanceDialogFragment, bundleOf(
                    "POPUP_TITLE" to screenEvent.title.ifEmpty { getString(R.string.play_now_tv_maintenance_error) },
                    "POPUP_SUBTITLE" to screenEvent.subtitle
                ))

            is AskReward -> {
                // As with the queue screen, the launcher id travels under "gameId".
                navigation?.navigateTo(R.id.playStartWithRewardPopUp,
                    bundleOf(
                        "gameId" to screenEvent.launcherId
                    )
                )
            }
        }

    /**
     * observeData runs before the player exists, but its game collector waits for STARTED, which
     * comes after this method returns, so player is set by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.loadGameData(gameId)

        observeData()

        // playWhenReady=false lets prepare in observeData buffer without autoplay. REPEAT_MODE_OFF
        // lets STATE_ENDED arrive, and the listener uses that state to reset the trailer.
        player = ExoPlayer.Builder(requireContext()).build().apply {
            playWhenReady = false
            repeatMode = Player.REPEAT_MODE_OFF
        }

        binding.video.player = player

        // A tap on the video area reveals the pause button only while playing; otherwise it does
        // nothing.
        binding.videoClicker.setOnClickListener {
            if (player?.isPlaying == true && binding.videoPause.visibility == View.GONE) {
                binding.videoPause.visibility = View.VISIBLE
            }
        }

        binding.navBack?.setOnClickListener(ClickDelegate(1, this))

        binding.actionPlay.apply {
            setOnClickListener(MultiClickListener(3, this@GameCardFragment))
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) binding.actionPlay.startViewAnimation(R.anim.animation_big)
                else binding.actionPlay.startViewAnimation(R.anim.animation_normal)
            }
            // Down is consumed only when focus actually moves to the first launcher; otherwise
            // returning false leaves the default focus search in place.
            setOnKeyListener { _, keyCode, keyEvent ->
                if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {
                    // Move focus down to the first launcher, if there is one
                    if (binding.rvLaunchers != null && binding.rvLaunchers?.childCount != 0) {
                        binding.rvLaunchers?.get(0)?.requestFocus()
                        true
                    } else false
                } else false
            }
        }

        binding.actionChangeLauncher.setOnClickListener {
            // Forgets the last dialog result so the choice made next is always acted on.
            latestDialogResult = null
            viewModel.onChangeLauncherClicked()
        }

        binding.run {
            // centerHrz exists only in some layouts; there the video takes half the physical
            // screen height, e.g. 1080 px tall gives 540.
            if (centerHrz != null) {
                video.layoutParams = video.layoutParams.apply {
                    height = (Resources.getSystem().displayMetrics.heightPixels) / 2
                }
            }
        }


        binding.videoPause.setOnClickListener(BottomSheetClickListener(2, this))
        binding.videoPlay.setOnClickListener {
            // Acts only when the player exists and is not playing, because a null player makes the
            // comparison false. Setting playWhenReady before prepare starts playback as soon as it
            // is ready.
            if (player?.isPlaying == false) {
                binding.bufferingBar.visibility = View.VISIBLE
                player?.playWhenReady = true
                player?.prepare()
                binding.videoPlay.visibility = View.GONE
            }
        }

        // Each PLAY_NOW result for the gameFragment destination starts play with that value,
        // unless it equals the last handled one.
        navigation?.trackResultFromDialog<Int>(
            "PLAY_NOW",
            R.id.gameFragment,
            viewLifecycleOwner
        ) { result ->
            if (latestDialogResult != result) {
                latestDialogResult = result
                viewModel.onPlayClicked(result)
            }
        }

        // A successful tariff pick retries play without a launcher argument.
        navigation?.trackResult<Boolean>("TARIFF_PICKER_SUCCESS")
            ?.observe(viewLifecycleOwner) { result ->
            if (result!!) viewModel.onPlayClicked()
        }

        binding.rvTags?.adapter = tagAdapter
        binding.rvLaunchers?.adapter = launcherAdapter

        ViewFades.enableTouchFocusOnTv(
            binding.actionPlay,
            binding.actionChangeLauncher,
            binding.videoPlay,
            binding.videoPause,
            binding.videoClicker
        )

        // Focus is requested at once and again 300 ms later, once the view lifecycle is at least
        // created, so the play button holds focus after the screen settles.
        if (BuildConfig.IS_TV) {
            binding.actionPlay.requestFocus()

            viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                delay(300)
                binding.actionPlay.requestFocus()
            }
        }
    }

    /**
     * Added in observeData each time game data with a video arrives, and removed in onDestroyView.
     */
    val videoListener = object : Player.Listener {

        override fun onIsLoadingChanged(isLoading: Boolean) {
            // As soon as loading starts, the preview art is hidden so the video surface shows.
            if (isLoading) {
                showPlayer(true)
            }
            if (isLoading) binding.bufferingBar.visibility = View.GONE
        }

        override fun onPlaybackStateChanged(state: Int) {
            // At the end the preview returns, the trailer rewinds to 0 and playWhenReady is
            // cleared, so the play button starts it again from the beginning.
            if (state == Player.STATE_ENDED) {
                showPlayer(false)
                player?.seekTo(0)
                player?.playWhenReady = false
            }

            // The bar shows only while buffering and actually loading; any other state hides it.
            if (state == Player.STATE_BUFFERING && player?.isLoading == true) {
                binding.bufferingBar.visibility = View.VISIBLE
            } else {
                binding.bufferingBar.visibility = View.GONE
            }
        }

        // On failure all video controls vanish, leaving the preview art in place.
        override fun onPlayerError(error: PlaybackException) {
            binding.videoClicker.visibility = View.GONE
            binding.videoPlay.visibility = View.GONE
            binding.videoPause.visibility = View.GONE
        }

        // Controls appear only after a frame has rendered, starting in the paused look with play
        // visible.
        override fun onRenderedFirstFrame() {
            binding.videoClicker.visibility = View.VISIBLE
            binding.videoPlay.visibility = View.VISIBLE
            binding.videoPause.visibility = View.GONE
        }

    }

    private fun observeData() {
        // Collection is suspended whenever the view drops below STARTED.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.gameLiveData
                .collect { gameInfo ->
                    gameInfo?.run {
                        val videoUrl = this.videoUrl
                        // Without a video URL the controls are hidden and the video view goes
                        // INVISIBLE, which keeps its layout space.
                        if (!videoUrl.isNullOrEmpty()) {
                            player?.run {
                                // Buffers the trailer without playing it, because playWhenReady is
                                // still false.
                                setMediaSource(buildMediaSource(videoUrl))
                                prepare()
                                addListener(videoListener)
                            }
                        } else {
                            binding.videoPlay.visibility = View.GONE
                            binding.videoClicker.visibility = View.GONE
                            binding.video.visibility = View.INVISIBLE
                        }

                        binding.gameTitle.text = name
                        // The long description is HTML, rendered in legacy mode.
                        binding.gameDescription.text =
                            Html.fromHtml(descriptionLong, Html.FROM_HTML_MODE_LEGACY)
                        if (isSupportGamePad) {
                            binding.gamepadAvailableIcon.visibility = View.VISIBLE
                        } else binding.gamepadAvailableIcon.visibility = View.GONE

                        // Genres arrive as one ", "-separated string; only names in
                        // R.array.genreTypes become tags, e.g. "Action, Foo" with only Action
                        // listed gives one tag.
                        if (BuildConfig.IS_TV && genres.isNotBlank()) {
                            val genresList = genres.split(", ")
                            val genresTagsList = mutableListOf<String>()

                            genresList.forEach { genre ->
                                val stringArrayGenres = resources.getStringArray(R.array.genreTypes)

                                if (stringArrayGenres.contains(genre)) {
                                    genresTagsList += genre
                                }
                            }

                            tagAdapter.replace(genresTagsList.map { Tag(it) })
                        }

                        // On TV the suffix is " | " plus the publisher label when publishers
                        // exist, or the label alone otherwise; other builds get no suffix.
                        val isPublishersAvailable =
                            if (BuildConfig.IS_TV && publishers.isNotBlank()) " | ${
                                getString(
                                    R.string.filter_publisher
                                )
                            }"
                            else if (BuildConfig.IS_TV) getString(R.string.filter_publisher)
                            else ""

                        // The short attribute format is tried first.
                        binding.gameParams.text = getString(
                            R.string.games_attrubutes_short,
                            genres,
                            ageLimit,
                            publishers
                        ) + isPublishersAvailable

                        // If the short text wraps onto more than one line, the fuller format
                        // string replaces it, with the same suffix rule.
                        if (binding.gameParams.lineCount > 1) {

                            val isPublishersAvailableLong =
                                if (BuildConfig.IS_TV && publishers.isNotBlank()) " | ${
                                    getString(
                                        R.string.filter_publisher
                                    )
                                }"
                                else if (BuildConfig.IS_TV) getString(R.string.filter_publisher)
                                else ""

                            binding.gameParams.text = getString(
                                R.string.games_attrubutes,
                                genres,
                                ageLimit,
                                publishers
                            ) + isPublishersAvailableLong
                        }
                        val url = this.image
                        // The cover image loads into the preview, which showPlayer hides once the
                        // video starts loading.
                        Glide.with(binding.preview.context).load(url).into(binding.preview)


                        val maintenance = this.maintenance

                        // Maintenance disables both buttons; the maintenance label exists only in
                        // some layouts.
                        binding.gameMaintenance?.isVisible = maintenance

                        binding.actionPlay.isEnabled = !maintenance
                        binding.actionChangeLauncher.isEnabled = !maintenance
                    }
                }
        }

        // Launcher lists drive both the one-time automatic play and the TV button setup.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.launchersLiveData.collect { list ->
                // Start playing once, if the screen was opened with SHOULD_PLAY
                if (list.isNotEmpty() && arguments?.getBoolean(SHOULD_PLAY, false) == true) {
                    // Consumed before calling play, so a later emission or a recreated view does
                    // not start play again.
                    arguments?.putBoolean(SHOULD_PLAY, false)
                    viewModel.onPlayClicked()
                }
                // On TV a single launcher labels the button with its name. One fixed name is
                // replaced by a localized string, and ".exe" maps to empty, which selects the
                // short play label.
                if (list.isNotEmpty() && BuildConfig.IS_TV) {
                    if (list.size == 1) {
                        val launcherName = list.first().name
                            .let {
                                when (it) {
                                    "\u0418\u0433\u0440\u043e\u0432\u043e\u0439 \u0426\u0435\u043d\u0442\u0440" -> getString(R.string.game_card_moscow_gaming_center_name)
                                    ".exe" -> ""
                                    else -> it
                                }
                            }
                        binding.actionPlay.text = if (launcherName.isNotEmpty()) getString(
                            R.string.play_game_ready, launcherName
                        )
                        else getString(R.string.game_card_play_short)
                    } else {
                        // With several launchers the list fills the adapter. The play button's
                        // click listener is replaced with one that opens CallToActionDialog for
                        // choosing a launcher.
                        launcherAdapter.replace(list)
                        binding.actionPlay.setOnClickListener {
                            CallToActionDialog
                                .newInstance(list)
                                .show(childFragmentManager, "barName")
                        }
                    }
                }
            }
        }

        // A plain launch, so this collector keeps running while the view is stopped.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.ableToChangeLauncher.collect { isAbleToChange ->
                val isLargeScreen = resources.getBoolean(R.bool.is_large_screen)
                if (isLargeScreen) {
                    val screenWidth = resources.displayMetrics.widthPixels
                    val margin = resources.getDimension(R.dimen.half_level_2)
                    val paddingAll = resources.getDimension(R.dimen.head_padding)


                    // Example: width 1920, margin 16 and padding 32 give (1920 - 16 - 64) / 2 =
                    // 920, then capped at 316 dp in pixels; both buttons get the same width.
                    val newWidth = ((screenWidth - margin - 2 * paddingAll) / 2).toInt()

                    val newWidthActionPlay = kotlin.math.min(dpToPx(316).toInt(), newWidth)

                    binding.actionPlay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = newWidthActionPlay
                    }
                    binding.actionChangeLauncher.updateLayoutParams<ConstraintLayout.LayoutParams> {
                        width = newWidthActionPlay
                    }
                }

                binding.actionChangeLauncher.apply {
                    // Change-launcher is shown only when allowed and never on TV.
                    if (isAbleToChange && !BuildConfig.IS_TV) visibility = View.VISIBLE
                    else visibility = View.GONE
                }
            }
        }
    }

    /**
     * Builds a progressive (single-file) source; DefaultDataSource handles http(s), file and
     * content URIs alike.
     */
    fun buildMediaSource(url: String): MediaSource {
        val mediaItem = MediaItem.Builder().setUri(Uri.parse(url)).build()
        val dataSourceFactory = DefaultDataSource.Factory(requireContext())
        val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(mediaItem)
        return mediaSource
    }

    /**
     * Passing true hides all three preview layers so the video shows; passing false brings them
     * back.
     */
    fun showPlayer(show: Boolean) {
        binding.bgPreviewLinear.isGone = show
        binding.bgPreviewRadial.isGone = show
        binding.preview.isGone = show
    }

}
