/*
 * A suspending contract that exchanges a token and VK credentials for ConnectVKData.
 */
package promocode

import games.my.cloud.remotedata.data.ConnectVKData

interface ConnectVKRemoteDataSet {
    suspend fun connectVK(token: String, vkSessionKey: String, vkToken: String): ConnectVKData
}
