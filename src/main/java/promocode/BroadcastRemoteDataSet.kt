/*
 * A suspending contract that loads the broadcast list for a token.
 */
package promocode

import games.my.cloud.remotedata.dto.BroadcastResponse

interface BroadcastRemoteDataSet {
    suspend fun getBroadcasts(token: String): List<BroadcastResponse>
}
