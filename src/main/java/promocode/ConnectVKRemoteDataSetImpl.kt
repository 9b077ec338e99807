/*
 * Wraps the session key and VK token in a ConnectVKRequest, sends it with the token through
 * CloudApi.connectVk, and keeps only the response's vkUserId and accessToken as ConnectVKData.
 */
package promocode

import games.my.cloud.remotedata.CloudApi
import games.my.cloud.remotedata.data.ConnectVKData
import games.my.cloud.remotedata.dto.ConnectVKRequest

internal class ConnectVKRemoteDataSetImpl(
    private val cloudApi: CloudApi
) : ConnectVKRemoteDataSet {

    override suspend fun connectVK(
        token: String,
        vkSessionKey: String,
        vkToken: String
    ): ConnectVKData {
        val response = cloudApi.connectVk(token, ConnectVKRequest(vkSessionKey, vkToken))

        return ConnectVKData(
            response.vkUserId,
            response.accessToken
        )
    }
}
