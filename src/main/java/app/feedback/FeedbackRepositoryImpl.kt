/*
 * Handles post-session calls to the cloud API; each call runs on the IO dispatcher and passes the
 * current auth token from the auth repository. A player's result JSON is parsed into a session
 * file and, when it names a session, sent on as stop info, while ratings and chosen tags go out as
 * a feedback request.
 */
package app.feedback

import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.FeedbackSendRequest
import games.my.cloud.repositories.feedback.GameSessionFile
import games.my.cloud.repositories.feedback.RepoGameStopInfo
import games.my.cloud.repositories.feedback.toNetworkBody
import games.my.cloud.repositories.feedback.toRepoResponse
import games.my.cloud.repositories.feedback.toRepoTags
import games.my.cloud.userrepository.auth.AuthRepository
import com.squareup.moshi.Moshi
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackRepositoryImpl @Inject constructor(
	private val cloudApi: CloudApi,
	private val authRepository: AuthRepository,
) : FeedbackRepository {

	override suspend fun sendStopInfo(stopInfo: GameSessionFile): RepoGameStopInfo =
		withContext(Dispatchers.IO) {
			val authToken = authRepository.authToken
			val session = stopInfo.sessionId
			val body = stopInfo.toNetworkBody()
			val netInfo = cloudApi.stopSessionInfo(authToken, session, body)
			// The locally recorded session length is passed into the mapped result along with the
			// server reply.
			netInfo.toRepoResponse(stopInfo.timeSessionLength)
		}

	override suspend fun getFeedbackTags(): List<RepoFeedbackTag> =
		withContext(Dispatchers.IO) {
			val authToken = authRepository.authToken
			val netTags = cloudApi.getFeedbackTags(authToken)
			netTags.map { it.toRepoTags() }
		}

	override suspend fun sendFeedback(
		sessionId: String,
		stars: Int,
		tags: List<Int>,
		msg: String?
	) = withContext(Dispatchers.IO) {
		val authToken = authRepository.authToken
		// An empty message is sent as null, so the request carries no text instead of an empty
		// string.
		val text = if (msg.isNullOrEmpty()) null else msg
		// Stars are doubled, so 4 stars become a rating of 8, and tag ids are sent as strings.
		val feedbackBody = FeedbackSendRequest(
			gameSession = sessionId,
			rating = stars * 2,
			tags = tags.map { it.toString() },
			text = text
		)
		cloudApi.sendNpsFeedback(authToken, feedbackBody)
	}

	/**
	 * Reads the session result the player left behind; a result without a session is dropped.
	 */
	override suspend fun onSessionResult(json: String): RepoGameStopInfo? {
		val sessionFile = Moshi.Builder().build().adapter(GameSessionFile::class.java).fromJson(json)
		// A null parse result or a session id of zero returns null with no network call.
		if (sessionFile == null || sessionFile.sessionId == 0L) return null
		return sendStopInfo(sessionFile)
	}
}
