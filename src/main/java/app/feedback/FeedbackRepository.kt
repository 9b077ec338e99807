package app.feedback

import games.my.cloud.repositories.feedback.GameSessionFile
import games.my.cloud.repositories.feedback.RepoGameStopInfo

interface FeedbackRepository {

	suspend fun sendStopInfo(stopInfo: GameSessionFile): RepoGameStopInfo

	suspend fun getFeedbackTags(): List<RepoFeedbackTag>

	/**
	 * A null or empty msg is sent without review text.
	 */
	suspend fun sendFeedback(sessionId: String, stars: Int, tags: List<Int>, msg: String?)

	/**
	 * Sends the stop info of the session the player's result file describes, if any.
	 */
	suspend fun onSessionResult(json: String): RepoGameStopInfo?
}
