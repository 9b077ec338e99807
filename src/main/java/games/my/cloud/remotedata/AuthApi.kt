/*
 * Refreshes an OAuth token by form-posting the client id and refresh token to the relative "token"
 * endpoint. The grant type defaults to "refresh_token", and the reply is parsed into
 * RefreshTokenOAuthResponse.
 */
package games.my.cloud.remotedata

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

import games.my.cloud.remotedata.dto.RefreshTokenOAuthResponse

interface AuthApi {

    @FormUrlEncoded
    @POST("token")
    suspend fun refreshTokenOAuth(
        @Field("client_id") clientId: String,
        @Field("refresh_token") refreshToken: String,
        @Field("grant_type") grantType: String = "refresh_token"
    ): RefreshTokenOAuthResponse
}
