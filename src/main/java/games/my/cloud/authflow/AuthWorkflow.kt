/*
 * Contract for an authentication workflow: the current AuthState and an events flag are published
 * as StateFlows, and the methods drive sign-in, code sending, lock countdown and token refresh.
 */
package games.my.cloud.authflow

import kotlin.random.Random
import kotlinx.coroutines.flow.StateFlow

interface AuthWorkflow {

  sealed class AuthState
  object Idle : AuthState()
  data class NeedRefresh(
    val initial: Boolean,
    val retryCallback: (() -> Unit)? = null,
    val random: Int = Random.nextInt()
  ) : AuthState()

  data class Ready(
    val token: TokenInfo
  ) : AuthState()

  data class OuterAuthInProgress(
    val sendTryCount: Int,
    val secret: String,
  ) : AuthState()

  data class Locked(
    val expireDeltaSec: Int,
  ) : AuthState()

  data class TokenInfo(
    val userId: String,
    val accessToken: String,
    val accessTokenExpiresIn: Long,
    val refreshToken: String,
    val refreshTokenExpiresIn: Long,
  )

  val state: StateFlow<AuthState>
  val events: StateFlow<Boolean>

  val isLoggedIn: Boolean

  fun signIn(outer: String?, secret: String?)

  fun sendCode(secret: String)

  fun tickCountDown()

  fun resetLock()

  fun getTokenInfo(): TokenInfo?

  fun startRefresh()

  /**
   * Picks the refresh schedule up again from the stored tokens, after startRefresh stopped it.
   */
  fun resume()

  fun cancelRefresh()

  fun retryLogin()

}
