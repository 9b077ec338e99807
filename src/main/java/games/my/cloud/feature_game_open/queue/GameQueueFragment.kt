/*
 * Shows the game-queue screen and keeps it in step with the queue, rendering the view model's
 * Loading, Done and Idle states with a spinning image, rotating titles and a Compose overlay. When
 * the view model sends StartQueueTracker, it enqueues a uniquely named WorkManager chain,
 * GameQueueWorker then GameReadyWorker, and observes that chain's progress. Complete progress
 * reports go back to the view model, and an ALLOWED state starts the game. A background loop
 * checks once a second whether the user cancelled and restarts the queue if so. The field
 * queueLaunchTime is shared by the work name, every cancel call and the snapshot check in
 * onResume, so it must be set before the chain is enqueued.
 */
package games.my.cloud.feature_game_open.queue

import android.animation.ValueAnimator
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.compose.runtime.collectAsState
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.CurrentQueueWork
import androidx.work.workDataOf
import dagger.hilt.android.AndroidEntryPoint
import games.my.cloud.feature_game_open.BuildConfig
import games.my.cloud.feature_game_open.R
import games.my.cloud.feature_game_open.databinding.FragmentQueueBinding
import games.my.cloud.repositories.games.QueueStatus
import games.my.cloud.repositories.games.RepoQueue
import games.my.cloud.repositories.games.toQueueStatus
import games.my.cloud.tracker.Tracker
import javax.inject.Inject
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import timber.log.Timber
import analytics.AnalyticsLogger
import clicks.ClickRouter
import extensions.handleLoadError
import util.awaitTitleChange

/**
 * Hilt injects analytics and tracker. The binding is built through bindingInflater, and
 * GameQueueEvent values arrive in handleEvents, both overridden here.
 */
@AndroidEntryPoint
class GameQueueFragment : Hilt_GameQueueFragment<FragmentQueueBinding, GameQueueEvent>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentQueueBinding =
        FragmentQueueBinding::inflate
    override val viewModel: GameQueueViewModel by viewModels()

    /**
     * Each argument is read once, on first use; requireArguments throws if the fragment has no
     * arguments, and a missing Int key reads as 0.
     */
    private val gameId: Int by lazy { requireArguments().getInt("gameId") }
    private val gameName: String by lazy { requireArguments().getString("gameName", "") }
    private val playedMinutes: Int by lazy { requireArguments().getInt("playedMinutes") }
    private val queueStatus: QueueStatus by lazy {
        requireArguments().getString("status").toQueueStatus()
    }
    private val queueNumber: Int by lazy { requireArguments().getInt("number") }

    @Inject
    lateinit var analytics: AnalyticsLogger

    @Inject
    lateinit var tracker: Tracker

    /**
     * The scope is not tied to any lifecycle. Its poll job is cancelled when the view is
     * destroyed, and the whole scope is cancelled by the StartGame event.
     */
    private val checkUserCancelScope = CoroutineScope(EmptyCoroutineContext)
    /**
     * Holds the latest queue position taken from worker progress and stays null until the first
     * complete report. The Compose view collects it, so a new value recomposes the overlay.
     */
    private val queuePlaceStateFlow = MutableStateFlow<Int?>(null)
    /**
     * Replaces the overlay's whole content on each call; shouldShowSave is true only for the TV
     * save prompt and shouldShowOnBackPressed only after the back key. It then shows the overlay
     * and requests focus so that key presses reach the listener set in onViewCreated.
     */
    private fun inflateComposeView(
        queueState: GameQueueState,
        shouldShowSave: Boolean,
        shouldShowOnBackPressed: Boolean, gameNameArg: String? = null, playedMinutesArg: String? = null
    ) {
        binding.composeView?.setContent {
            val integer = queuePlaceStateFlow.collectAsState()
            GameQueueTVView(
                queueState = queueState,
                shouldShowSave,
                shouldShowOnBackPressed, integer.value,
                gameNameArg.orEmpty(),
                playedMinutesArg.orEmpty(),
                onForceKillSessions = {
                    viewModel.forceKillGameId.value?.let {
                        viewModel.forceKillSessions(it)
                    }

                },
                onRepeat = {
                    onRepeat()
                },
                onLeaveQueue = {
                    viewModel.clearQueue()
                    navigation?.back()
                },
                onHide = {
                    binding.composeView?.visibility = View.GONE
                },
                onShow = {
                    binding.composeView?.visibility = View.VISIBLE
                })
        }
        binding.composeView?.visibility = View.VISIBLE
        binding.composeView?.requestFocus()
    }

    /**
     * Called once per view from onViewCreated. The animator and isCoroutineRunning are locals
     * captured by the observers below, so they are shared by every state emission of this view.
     */
    private fun observeData() {
        viewModel.queueSizeLiveData.observe(viewLifecycleOwner) {
            binding.placeValue.text = it.toString()
        }

        viewModel.isPaidUserLiveData.observe(viewLifecycleOwner) { isPaidUser ->
            if (isPaidUser) {
                binding.description.setText(R.string.game_queue_error_paid)
            } else {
                binding.description.setText(R.string.game_play_lespass)
            }
        }
        // Guards the title-cycling coroutine so that repeated Loading emissions do not start a
        // second one; the coroutine clears it when it exits.
        var isCoroutineRunning = false
        val animator =
            ValueAnimator.ofFloat(0f, -360f)
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            if (state !is GameQueueState.Loading) {
                animator.removeAllUpdateListeners()
                animator.cancel()
            }
            when (state) {
                is GameQueueState.Loading -> {
                    binding.composeView?.visibility = View.GONE
                    binding.cancelAction.visibility = View.GONE
                    val list = arrayListOf(
                        getString(R.string.game_queue_launch_title_1),
                        getString(R.string.game_queue_launch_title_2),
                        getString(R.string.game_queue_launch_title_3),
                    ).apply {
                        // TV builds cycle four titles, other builds three.
                        if (BuildConfig.IS_TV)
                            add(getString(R.string.game_queue_launch_title_4))
                    }
                    if (isCoroutineRunning) {
                        binding.placeTitle.visibility = View.VISIBLE
                    }
                    binding.hole.visibility = View.VISIBLE
                    binding.error.visibility = View.GONE
                    binding.description.visibility = View.GONE
                    // The spinner makes one full counter-clockwise turn (0 to -360 degrees) per
                    // second, restarting forever with a linear pace. If setting the rotation
                    // throws, the animator is paused instead of failing on every frame.
                    if (!animator.isRunning) {
                        val valueAnimator = animator as ValueAnimator
                        valueAnimator.repeatCount = ValueAnimator.INFINITE
                        valueAnimator.repeatMode = ValueAnimator.RESTART
                        valueAnimator.duration = 1000L
                        valueAnimator.startDelay = 0
                        valueAnimator.interpolator = LinearInterpolator()
                        animator.addUpdateListener { animation ->
                            try {
                                binding.hole.rotation = animation.animatedValue as Float
                            } catch (e: Exception) {
                                animator.pause()
                            }
                        }

                        animator.start()
                    }
                    binding.placeValueBg.visibility = View.INVISIBLE
                    binding.placeValue.visibility = View.GONE
                    if (isCoroutineRunning) return@observe
                    // Cycles the loading titles while the queue stays in the loading state
                    viewLifecycleOwner.lifecycleScope.launch {
                        // The index is advanced before the first title is set, so the first title
                        // shown is list[1]. With three titles the order is 1, 2, 0, 1 and so on.
                        var i = 0
                        isCoroutineRunning = true
                        if (viewModel.stateLiveData.value != GameQueueState.Loading) {
                            isCoroutineRunning = false
                            return@launch
                        }
                        i = if (i == list.size - 1) 0 else {
                            i + 1
                        }
                        awaitTitleChange()
                        // Each pass fades the title out over 300 ms, swaps the text only if the
                        // state is still Loading, fades it back in and holds for 10 s. Each title
                        // therefore lasts about 10.3 s, and the loop ends on the first check that
                        // finds another state.
                        while (true) {
                            binding.placeTitle.animate().alpha(0.toFloat()).setDuration(300)
                            delay(300)
                            if (viewModel.stateLiveData.value == GameQueueState.Loading) {
                                binding.placeTitle.text = list[i]
                            }
                            binding.placeTitle.animate().alpha(1.toFloat()).setDuration(300)
                            delay(10000)
                            if (viewModel.stateLiveData.value != GameQueueState.Loading) {
                                isCoroutineRunning = false
                                return@launch
                            }
                            i = if (i == list.size - 1) 0 else {
                                i + 1
                            }
                            awaitTitleChange()
                        }
                    }
                }
                is GameQueueState.Done -> {
                    // On non-TV builds the queue position and description appear with an animated
                    // transition. On every build the overlay is shown with the Done state.
                    if (!BuildConfig.IS_TV) {
                        TransitionManager.beginDelayedTransition(binding.root, null)
                        binding.hole.visibility = View.GONE
                        binding.error.visibility = View.GONE
                        binding.cancelAction.visibility = View.GONE
                        binding.description.visibility = View.VISIBLE
                        binding.placeValue.visibility = View.VISIBLE
                        binding.placeValueBg.visibility = View.VISIBLE
                        binding.placeTitle.text = getString(R.string.game_queue_avaiable_title)
                    }
                    inflateComposeView(state, false, false)
                }
                is GameQueueState.Idle -> {
                    if (!BuildConfig.IS_TV) {
                        binding.hole.visibility = View.GONE
                        binding.error.visibility = View.VISIBLE
                        binding.cancelAction.visibility = View.VISIBLE
                        binding.description.visibility = View.VISIBLE
                        // Does the same as onRepeat except that it leaves the overlay's visibility
                        // unchanged.
                        binding.cancelAction.setOnClickListener {
                            WorkManager.getInstance(requireContext().applicationContext)
                                .cancelUniqueWork("QUEUE_GAME_WORK_NAME$queueLaunchTime")
                            viewModel.restartQueue(gameId)
                        }
                        binding.placeTitle.text = getString(R.string.error_oops)
                        binding.description.text = getString(R.string.game_queue_error_desc)
                    }
                    inflateComposeView(state, false, false)
                }
                else -> {
                }
            }


        }
        // Polls every second until cancel() runs here, StartGame cancels the scope, or the view
        // is destroyed. After cancel(), the delay in finally throws
        // CancellationException and ends the loop. An exception from the check also ends the loop
        // after that delay.
        val checkUserCancelJob = checkUserCancelScope.launch {
            while (true) {
                try {
                    // The scope has no dispatcher, so this check runs on Dispatchers.Default;
                    // onRepeat touches views and is therefore switched to the main thread.
                    if (viewModel.isQueueCancelledByUser()) {
                        withContext(Dispatchers.Main) { onRepeat() }
                        cancel()
                    }
                } finally {
                    delay(1000)
                }
            }
        }
        // Only this view's poll job is cancelled here; the scope itself stays usable for the next
        // view.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                animator.removeAllUpdateListeners()
                animator.cancel()
                checkUserCancelJob.cancel()
            }
        })
    }

    /**
     * Restarts the queue for this game: it cancels the current work chain by its launch-time name,
     * hides the overlay and asks the view model to restart. Any exception from hiding the overlay
     * is ignored so that the restart still happens. It is called from the overlay and from the
     * poll loop.
     */
    fun onRepeat() {
        WorkManager.getInstance(requireContext().applicationContext).cancelUniqueWork("QUEUE_GAME_WORK_NAME$queueLaunchTime")
        try {
            binding.composeView?.visibility = View.GONE
        } catch (e: Exception) {
        }
        viewModel.restartQueue(gameId)
    }

    /**
     * Suffix of the unique work name, set to the current time in milliseconds by
     * StartQueueTracker. For a value T, the chain is named "QUEUE_GAME_WORK_NAME" followed by T.
     */
    private var queueLaunchTime = ""
    /**
     * Each emission of the chain's WorkInfo list is read from the GameQueueWorker entry, which
     * WorkManager tags with the worker's class name. The reported values update the position, are
     * forwarded to the view model and, on ALLOWED, start the game.
     */
    private fun startObserveWorker() {
        val workManager = WorkManager.getInstance(requireContext().applicationContext)
        workManager.getWorkInfosForUniqueWorkLiveData("QUEUE_GAME_WORK_NAME$queueLaunchTime")
            .observe(viewLifecycleOwner) {
                if (!it.isNullOrEmpty()) {
                    val data =
                        it.firstOrNull { workInfo -> workInfo.tags.contains(GameQueueWorker::class.qualifiedName) }
                            ?.progress
                    val queueData = data?.getInt("Queue", -1)
                    val stateKey = data?.getString("QueueState")
                    val launcherIdResponse =
                        data?.getInt("GameLauncherId", -1)
                    val gameNameResponse = data?.getString("GameName")
                    val playedMinutesResponse = data?.getInt("PlayedMinutes", -1)
                    // The worker reports each poll as progress; -1 is the default when a key is
                    // missing, so only complete reports are passed on. QueueStatus.valueOf throws if
                    // stateKey is not a QueueStatus name.
                    if (stateKey != null && queueData != null && queueData != -1) {
                        viewModel.handleRepeatedResponse(
                            RepoQueue(
                                QueueStatus.valueOf(
                                    stateKey
                                ),
                                queueData,
                                gameName = gameNameResponse,
                                playedMinutes = playedMinutesResponse,
                                gameLauncherId = launcherIdResponse
                            )
                        )
                    }
                    // The position is updated whenever a valid number is reported, even when the
                    // state key is missing and nothing was forwarded.
                    if (queueData != null && queueData != -1) {
                        binding.placeValue.text = queueData.toString()
                        queuePlaceStateFlow.value = queueData

                    }
                    // Cancelling the unique work also cancels the still-pending GameReadyWorker.
                    // Notification 2 is removed before the game starts.
                    if (stateKey != null && "ALLOWED" == stateKey) {
                        WorkManager.getInstance(requireContext().applicationContext)
                            .cancelUniqueWork("QUEUE_GAME_WORK_NAME$queueLaunchTime")
                        val notifyManager =
                            requireContext().getSystemService(
                                Context.NOTIFICATION_SERVICE
                            ) as NotificationManager
                        notifyManager.cancel(2)
                        Timber.d("start game init by workManager")
                        viewModel.startGameMaybe(gameId)
                    }

                    // A cancelled GameReadyWorker leads back only when the view model reports a
                    // user cancel, so the cancel done on ALLOWED does not close the screen.
                    if (it?.firstOrNull { w ->
                            w.tags.contains(
                                GameReadyWorker::class.qualifiedName
                            )
                        }?.state == WorkInfo.State.CANCELLED)
                        if (viewModel.isQueueCancelledByUser()) navigation?.back()

                }

            }
    }

    /**
     * Returning after the game URL was opened pops this screen. The worker's last snapshot is
     * replayed only when its key matches this fragment's launch time, so a snapshot from another
     * queue run is ignored.
     */
    override fun onResume() {
        super.onResume()
        arguments?.let {
            if (it.getBoolean(KEY_BACK_ON_RESUME, false)) navigation?.back()
        }
        if (GameQueueWorker.queueSnapshot.first == queueLaunchTime) viewModel.handleRepeatedResponse(GameQueueWorker.queueSnapshot.second)
    }

    /**
     * Set-up order: the back button, then the overlay's key handler, then the view-model calls,
     * then the observers.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.navBack?.setOnClickListener {
            activity?.onBackPressed()

        }
        binding.composeView?.setOnKeyListener { _, keyCode, keyEvent ->
            if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK) {
                // Back on the overlay redraws it in its back-press form with the current state, or
                // with Done when there is none, and consumes the key.
                inflateComposeView(viewModel.stateLiveData.value ?: GameQueueState.Done, false, true)
                return@setOnKeyListener true
            }
            false
        }
        viewModel.checkUser()
        viewModel.startObserveQueue(gameId, gameName, playedMinutes, queueStatus, queueNumber)
        observeData()
    }

    /**
     * Launch logs the session to analytics and the tracker and marks the arguments so that
     * onResume leaves the screen. It then opens the URL with internal set to true.
     */
    override fun handleEvents(screenEvent: GameQueueEvent) =
        when (screenEvent) {
            is GameQueueEvent.Error -> {
                handleLoadError(screenEvent.throwable, viewModel)
            }

            is GameQueueEvent.Launch -> {

                analytics.logEvent(AnalyticsLogger.AnalyticsEvent.GameSessionEvent(gameId.toString()))
                tracker.track(Tracker.TrackerEvent.GameSession(gameId.toString()))
                arguments?.putBoolean(KEY_BACK_ON_RESUME, true)
                ClickRouter.openUrl(
                    requireContext(),
                    internal = true,
                    screenEvent.url
                )

            }

            // The timestamp must be set before doPeriodicWork, because that method's work name and
            // observer both read it.
            GameQueueEvent.StartQueueTracker -> {
                queueLaunchTime = System.currentTimeMillis().toString()
                CurrentQueueWork.launchTime = queueLaunchTime
                Timber.d("start workManager to track queue")

                doPeriodicWork()


            }

            GameQueueEvent.GetQueueData -> {
                // Restarts observing with the original arguments, not with values from later
                // worker reports.
                viewModel.startObserveQueue(gameId, gameName, playedMinutes, queueStatus, queueNumber)
            }

            GameQueueEvent.StartGame -> {
                Timber.d("start game init by repeat event")
                // Cancelling the whole scope ends the user-cancel poll loop for good.
                viewModel.startGame(gameId)
                try {
                    checkUserCancelScope.cancel()
                } catch (e: Exception) {
                }
            }

            is GameQueueEvent.ShowSaveDialog -> {
                // TV builds show the save prompt inside the overlay with the current state, or
                // Loading when there is none. Other builds open saveDialogFragment with the
                // launcher id, game name and played minutes.
                if (BuildConfig.IS_TV) {
                    inflateComposeView(viewModel.stateLiveData.value ?: GameQueueState.Loading,
                        true, false,  screenEvent.gameName, screenEvent.playedMinutes .toString())

                } else {

                    navigation?.navigateTo(
                        R.id.saveDialogFragment, bundleOf(
                            "LAUNCHER_ID" to screenEvent.launcherId,
                            "GAME_NAME" to screenEvent.gameName,
                            "PLAYED_MINUTES" to screenEvent.playedMinutes
                        )
                    )
                }
            }

        }


    /**
     * Enqueues a one-time chain in which GameReadyWorker runs only after GameQueueWorker succeeds,
     * then starts observing it. REPLACE cancels any existing unique work with the same name,
     * though each StartQueueTracker normally gives a new name.
     */
    private fun doPeriodicWork() {

        val workRequest =
            OneTimeWorkRequest.Builder(GameQueueWorker::class.java).setInputData(
                workDataOf("gameId" to gameId)
            ).build()

        val workReadyRequest =
            OneTimeWorkRequest.Builder(GameReadyWorker::class.java).build()

        WorkManager
            .getInstance(requireContext().applicationContext)
            .beginUniqueWork("QUEUE_GAME_WORK_NAME$queueLaunchTime", ExistingWorkPolicy.REPLACE, workRequest)
            .then(workReadyRequest)
            .enqueue()
        startObserveWorker()
    }


    companion object {
        /**
         * Written into the fragment's arguments by the Launch event and read in onResume.
         */
        const val KEY_BACK_ON_RESUME = "backOnResume"
    }


}
