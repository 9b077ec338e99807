/*
 * Missing id and name become empty strings, and the other fields stay nullable.
 */
package games.my.cloud.repositories.game_sessions

import games.my.cloud.remotedata.dto.GameSessionResponse

fun GameSessionResponse.toRepoGameSession() = RepoGameSession(
    id = this.id ?: "",
    name = this.name ?: "",
    imageUrl = this.imageUrl,
    startTime = this.startTime,
    finishTime = this.finishTime,
)
