package extauth

import games.my.cloud.remotedata.dto.CodeExchangeRequest
import games.my.cloud.remotedata.dto.CodeExchangeResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Partner sign-in host: trades an auth code for the user's tokens.
 */
interface ExtAuthApi {
    @POST("oauth/token")
    suspend fun exchangeCode(@Body body: CodeExchangeRequest): CodeExchangeResponse
}
