/*
 * Declares a suspend call that returns a flow with a possibly null check-event response for a
 * given id.
 */
package games.my.cloud.repositories.reward

import androidx.annotation.Keep
import games.my.cloud.remotedata.dto.CheckEventResponse
import kotlinx.coroutines.flow.Flow

@Keep
internal interface CheckEventRepo {
    suspend fun checkEvent(openUDID: String): Flow<CheckEventResponse?>
}
