/*
 * Fetches broadcasts through CloudApi and returns its results list, or an empty list when results
 * is null.
 */
package promocode

import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.dto.BroadcastResponse

internal class BroadcastRemoteDataSetImpl(
    private val cloudApi: CloudApi
) : BroadcastRemoteDataSet {

    override suspend fun getBroadcasts(token: String): List<BroadcastResponse> {
        return cloudApi.getBroadcasts(token).results ?: emptyList()
    }
}
