/*
 * Returns the result of CloudApi.checkAdvertisingEvent for the token and package name unchanged,
 * typed only as Any.
 */
package promocode

import games.my.cloud.remotedata.CloudApi

internal class PairRemoteDataSetImpl(
    private val cloudApi: CloudApi
) : PairRemoteDataSet {

    override suspend fun fetchPair(
        token: String,
        packageName: String
    ): Any {
        return cloudApi.checkAdvertisingEvent(token, packageName)
    }
}
