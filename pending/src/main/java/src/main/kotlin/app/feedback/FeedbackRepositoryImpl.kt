package app.feedback

import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.FeedbackSendRequest
import games.my.cloud.repositories.feedback.GameSessionFile
import games.my.cloud.repositories.feedback.RepoGameStopInfo
import games.my.cloud.repositories.feedback.toNetworkBody
import games.my.cloud.repositories.feedback.toRepoResponse
import games.my.cloud.repositories.feedback.toRepoTags
import games.my.cloud.userrepository.auth.AuthRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FeedbackRepositoryImpl @Inject constructor(
	private val cloudApi: CloudApi,
	private val authRepository: AuthRepository,
) : FeedbackRepository {

	/**
	 * Every call runs on Dispatchers.IO and fetches the auth token first.
	 */
	override suspend fun sendStopInfo(stopInfo: GameSessionFile): RepoGameStopInfo =
		withContext(Dispatchers.IO) {
			val authToken = authRepository.authToken
			val session = stopInfo.sessionId
			val body = stopInfo.toNetworkBody()
			val netInfo = cloudApi.stopSessionInfo(authToken, session, body)
			// The session length comes from the local file, not from the reply.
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
		// An empty message is sent as null, the same as no message.
		val text = if (msg.isNullOrEmpty()) null else msg
		// Stars are doubled, so 4 stars are sent as 8. Tag ids are sent as strings.
		val feedbackBody = FeedbackSendRequest(
			sessionId = sessionId,
			stars = stars * 2,
			tags = tags.map { it.toString() },
			review = text
		)
		cloudApi.sendNpsFeedback(authToken, feedbackBody)
	}
}
