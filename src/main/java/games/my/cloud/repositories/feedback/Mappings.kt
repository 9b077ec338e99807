/*
 * Maps between repository models and network DTOs for session-stop reports and feedback tags, each
 * through a positional constructor call.
 */
package games.my.cloud.repositories.feedback

import app.feedback.RepoFeedbackTag
import games.my.cloud.remotedata.dto.FeedbackTagsResponse
import games.my.cloud.remotedata.dto.StopSessionInfoRequest
import games.my.cloud.remotedata.dto.StopSessionInfoResponse

/**
 * Arguments are positional, so their order must follow the request constructor's parameters. The
 * errors list is not passed.
 */
internal fun GameSessionFile.toNetworkBody() = StopSessionInfoRequest(
    avgNetworkBitrate,
    badLostPercent,
    badPerformanceProblem,
    closedByUser,
    decodeTime,
    detectSlowPc,
    gameNotLaunchedAfterLauncher,
    launcherId,
    lostFrames,
    maxMonitorResolution,
    ping,
    sessionId,
    timeSessionLength,
    userId,
    wifi,
    gamepadPresence
)

/**
 * Absent response values fall back to zero, false or an empty string; for example, a null ping
 * becomes 0. duration comes from the caller, not the response.
 */
internal fun StopSessionInfoResponse.toRepoResponse(duration: Long) = RepoGameStopInfo(
    sessionId,
    ping ?: 0,
    decodeTime ?: 0L,
    lostFrames ?: 0.0,
    avgNetworkBitrate ?: 0.0,
    wifi ?: false,
    gamepadPresence ?: false,
    maxMonitorResolution ?: "",
    videoAdapterName ?: "",
    duration
)

internal fun FeedbackTagsResponse.toRepoTags() = RepoFeedbackTag(
    id,
    name,
    description
)
