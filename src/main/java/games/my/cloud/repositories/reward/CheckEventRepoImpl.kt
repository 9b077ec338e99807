/*
 * Implements the check-event lookup by fetching a remote pair with the current auth token, then
 * wrapping that single result in a flow.
 */
package games.my.cloud.repositories.reward

import androidx.annotation.Keep
import games.my.cloud.remotedata.IronsourceNotAvailableException
import games.my.cloud.remotedata.dto.CheckEventResponse
import games.my.cloud.userrepository.auth.AuthRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import promocode.PairRemoteDataSet

@Keep
internal class CheckEventRepoImpl(
    private val checkEventRemoteDataSet: PairRemoteDataSet,
    private val authRepository: AuthRepository
) : CheckEventRepo {
    override suspend fun checkEvent(openUDID: String): Flow<CheckEventResponse?> {
        // The openUDID is passed as packageName, and the result is cast to CheckEventResponse?, so
        // any other non-null type throws ClassCastException.
        val checkEventResponse = checkEventRemoteDataSet.fetchPair(
            token = authRepository.authToken,
            packageName = openUDID
        ) as CheckEventResponse?
        if (checkEventResponse != null && !checkEventResponse.isIronSourceEnabled){
            throw IronsourceNotAvailableException()
        }
        return flowOf(checkEventResponse)
    }
}
