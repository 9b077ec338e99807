/*
 * Implements the games repository on top of a remote API, a local games DAO and a queue storage.
 * Most calls run on the IO dispatcher, read the auth token and then call the API. The queue
 * methods also keep a launcher id, an initial time, an initial number and a cancelled-by-user flag
 * in storage. getInitQueueData stores the initial time and number, and reportQueueStatus later
 * sends them to the tracker and clears them. Game lookups read the DAO first and fill it from the
 * "launchers" category when the game is missing, while the paged lists build a Pager whose factory
 * makes a fresh paging source.
 */
package games.my.cloud.repositories.games

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import com.squareup.moshi.Moshi

import games.my.cloud.base.CloudGamesException
import games.my.cloud.base.commonmodels.GameCategoryType
import games.my.cloud.localdata.db.dao.GamesDao
import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.GameResponse
import games.my.cloud.remotedata.dto.LaunchQueueResponse
import games.my.cloud.remotedata.dto.StartLauncherResponse
import games.my.cloud.tracker.Tracker
import games.my.cloud.userrepository.auth.AuthRepository

import app.intent.QueueStorage
import dagger.Lazy

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

import retrofit2.HttpException

/**
 * The tracker is a dagger Lazy, so it is created only when reportQueueStatus first calls get().
 */
internal class GamesRepositoryImpl(
    internal val cloudApi: CloudApi,
    internal val gamesDao: GamesDao,
    internal val authRepository: AuthRepository,
    internal val queuePreferences: QueueStorage,
    private val tracker: Lazy<Tracker>
) : GamesRepository {

    /**
     * Written only by getCategories and read only by hasMoreGames; it starts true, so hasMoreGames
     * returns true until getCategories(false) is called.
     */
    private var enabled: Boolean = true

    /**
     * Reports the stored cancelled-by-user flag, which clearQueue sets to true and
     * getInitQueueData, getLauncherStartData and clearCache set to false.
     */
    override val isRefreshing: Boolean
        get() = queuePreferences.isCancelledByUser()

    override fun getCategories(isEnabled: Boolean) {
        enabled = isEnabled
    }

    /**
     * Yields null when the response has no results; nothing is written to the DAO here.
     */
    override suspend fun getAllLaunchers(): List<RepoGameFull>? =
        cloudApi.getGames(categories = "launchers")
            .results
            ?.map { dto -> dto.toGameCachedItem().toRepoGameFull() }

    override fun hasMoreGames(): Boolean {
        return enabled
    }

    override suspend fun loadGames() =
        withContext(Dispatchers.IO) {
            // The fetcher gets this repository and is invoked at once, and its result becomes the
            // result of loadGames.
            RepeatQueueDataFetcher(this@GamesRepositoryImpl)()
        }

    override suspend fun clearQueue(): Unit =
        withContext(Dispatchers.IO) {
            val token: String = authRepository.authToken
            // runCatching swallows any failure of these three steps, so clearQueue does not throw
            // for them; the storage is reset before the network delete, so it is cleared even if
            // the delete fails. The token is read outside runCatching, so a failure there still
            // propagates.
            runCatching {
                queuePreferences.setLauncherId(null)
                queuePreferences.setCancelledByUser(true)
                cloudApi.deleteQueue(token)
            }
        }

    override suspend fun getInitQueueData(launcherId: Int): RepoQueue =
        withContext(Dispatchers.IO) {
            try {
                val token: String = authRepository.authToken
                // Stores whole epoch seconds as text; for example, 5,999 ms becomes "5".
                queuePreferences.setInitialTime(
                    TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()).toString()
                )

                val queueResponse: LaunchQueueResponse = cloudApi.getLauncherQueue(token, launcherId)
                queuePreferences.setInitialNumber(queueResponse.number)
                queuePreferences.setCancelledByUser(false)

                val status = queueResponse.status.toQueueStatus()
                // A launcher id is remembered only for a DENIED status; any other status clears
                // it.
                if (status == QueueStatus.DENIED) {
                    queuePreferences.setLauncherId(launcherId)
                } else {
                    queuePreferences.setLauncherId(null)
                }
                // A missing queue number defaults to 1, and the raw status string is passed along
                // with the parsed one.
                val repoQueue = RepoQueue(
                    status,
                    queueResponse.number ?: 1,
                    queueResponse.gameName,
                    queueResponse.gameLauncherId,
                    queueResponse.playedMinutes,
                    queueResponse.errorCode,
                    queueResponse.errorText,
                    queueResponse.errorSlug,
                    queueResponse.status
                )
                // Only ALLOWED is tracked, and tracking clears the initial time and number set
                // above; for other statuses they stay stored.
                if (status == QueueStatus.ALLOWED) {
                    reportQueueStatus(repoQueue)
                }
                repoQueue

            } catch (cause: HttpException) { // HTTP error
                // Only HTTP errors are handled here, and the initial time written above stays
                // stored. A null or empty error body throws CloudGamesException; otherwise the
                // body is parsed as a LaunchQueueResponse.
                val errorBody: String? = cause.response()?.errorBody()?.string()
                if (errorBody.isNullOrEmpty()) {
                    throw CloudGamesException("Queue check error")
                }
                try {
                    val errorResponse: LaunchQueueResponse? =
                        Moshi.Builder().build().adapter(LaunchQueueResponse::class.java).fromJson(errorBody)
                    // Only the three error fields are copied, and the other RepoQueue fields keep
                    // their defaults; if fromJson returns null, all three are null.
                    RepoQueue(
                        error_code = errorResponse?.errorCode,
                        error_text = errorResponse?.errorText,
                        error_slug = errorResponse?.errorSlug
                    )
                } catch (e: Exception) {
                    // Any parse failure is reported with the same message as an empty body.
                    throw CloudGamesException("Queue check error")
                }
            }
        }

    override suspend fun getLauncherStartData(launcherId: Int): String =
        withContext(Dispatchers.IO) {
            queuePreferences.setCancelledByUser(false)
            val token: String = authRepository.authToken
            val response: StartLauncherResponse = cloudApi.startLauncher(token, launcherId)
            // A missing URL yields an empty string.
            response.url.orEmpty()
        }

    override suspend fun getGameInfo(gameId: Int): RepoGameFull =
        withContext(Dispatchers.IO) {
            // When the game is not cached, all launchers are fetched and cached before a second
            // read. The !! throws NullPointerException if the id is still absent, for example when
            // results is null or does not contain it.
            gamesDao.getGameById(gameId)?.toRepoGameFull()
                ?: run {
                    val response = cloudApi.getGames(categories = "launchers")
                    response.results?.let { results ->
                        gamesDao.cacheGames(results.map(GameResponse::toGameCachedItem))
                    }
                    gamesDao.getGameById(gameId)!!.toRepoGameFull() // must be present
                }
        }

    /**
     * Unlike the other API calls, this one is not moved to the IO dispatcher and runs in the
     * caller's context.
     */
    override suspend fun getPingTestUrl(): String? {
        val token: String = authRepository.authToken
        return cloudApi.ping(token).url
    }

    /**
     * Only resets the cancelled-by-user flag to false; the DAO is not touched.
     */
    override fun clearCache() = queuePreferences.setCancelledByUser(false)

    override suspend fun forceKillSessions(gameId: Int): Unit =
        withContext(Dispatchers.IO) {
            val token: String = authRepository.authToken
            cloudApi.forceKillLauncherSessions(token, gameId)
        }

    override fun getGamesPagedFlow(category: GameCategoryType): Flow<PagingData<RepoGame>> {
        // Each call of this lambda builds a new source, so every time the Pager asks its factory
        // it gets a fresh instance. The Recent source reads the auth token at that moment, and the
        // page size is fixed at 3.
        val pagingSource = { when (category) {
            is GameCategoryType.New      -> GamesNewPagingSource(cloudApi, gamesDao)
            is GameCategoryType.Recommends -> GamesRecommendPagingSource(cloudApi, gamesDao)
            is GameCategoryType.Genre    -> GamesByGenrePagingSource(gamesDao, cloudApi, category.name)
            is GameCategoryType.Recent   -> GamesRecentPagingSource(gamesDao, cloudApi, authRepository.authToken)
        } }
        return Pager(
            PagingConfig(pageSize = 3, enablePlaceholders = true),
            pagingSourceFactory = { pagingSource() },
        ).flow
    }

    override fun getGamesPaged(
        type: GameCategoryType,
        pageSize: Int
    ): Flow<PagingData<RepoGame>> {
        // Chooses the source in the same way as getGamesPagedFlow, but uses the page size given by
        // the caller.
        val pagingSource = { when (type) {
            is GameCategoryType.New      -> GamesNewPagingSource(cloudApi, gamesDao)
            is GameCategoryType.Recommends -> GamesRecommendPagingSource(cloudApi, gamesDao)
            is GameCategoryType.Genre    -> GamesByGenrePagingSource(gamesDao, cloudApi, type.name)
            is GameCategoryType.Recent   -> GamesRecentPagingSource(gamesDao, cloudApi, authRepository.authToken)
        } }
        return Pager(
            PagingConfig(pageSize = pageSize, enablePlaceholders = true),
            pagingSourceFactory = { pagingSource() },
        ).flow
    }

    /**
     * Uses pages of 10, and each factory call builds a SearchGamesSourceProvider and invokes it to
     * get the paging source.
     */
    override fun searchGames(
        query: String?,
        filteredByFree: Boolean,
        gamesPadOnly: Boolean,
        genres: List<String>,
        launchers: List<String>,
        sort: SortType
    ): Flow<PagingData<RepoGame>> =
        Pager(
            PagingConfig(pageSize = 10, enablePlaceholders = true),
            pagingSourceFactory = {
                SearchGamesSourceProvider(this@GamesRepositoryImpl,
                    query,
                    filteredByFree,
                    genres,
                    launchers,
                    gamesPadOnly,
                    sort
                )()
            },
        ).flow

    /**
     * Sends a Queue event with the stored initial time, the status name and the initial number as
     * text, then clears both values so they are not reported again.
     */
    internal fun reportQueueStatus(repoQueue: RepoQueue) {
        with(queuePreferences) {
            tracker.get().track(
                Tracker.TrackerEvent.Queue(
                    getInitialTime(),
                    repoQueue.status?.name,
                    getInitialNumber().toString()
                )
            )
            setInitialNumber(null)
            setInitialTime(null)
        }
    }
}
