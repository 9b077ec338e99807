/*
 * Picks the next auth state from how far off the access token's expiry is, reading
 * accessTokenExpiresIn as epoch milliseconds. An expired token gives NeedRefresh with a retry that
 * restarts the schedule; otherwise the schedule restarts and the state given at construction is
 * returned.
 */
package games.my.cloud.authflow

class RefreshWorkCheck(
  private val workflow: AuthWorkflowImpl,
  private val state: AuthWorkflow.AuthState
) : (AuthWorkflow.TokenInfo) -> AuthWorkflow.AuthState {

  override fun invoke(tokenInfo: AuthWorkflow.TokenInfo): AuthWorkflow.AuthState {
    with(workflow) {
      val now = System.currentTimeMillis()
      val expiresAt = tokenInfo.accessTokenExpiresIn

      return when {
        // For example, an expiry 200000 ms away takes the next branch, and one 400000 ms away
        // takes the last.
        now >= expiresAt -> {
          softRefreshState.value = Expired
          AuthWorkflow.NeedRefresh(
            initial = false,
            retryCallback = RefreshWorkStartSchedule(this)
          )
        }

        // The access token expires within five minutes.
        expiresAt - System.currentTimeMillis() < 300000L -> {
          // compareAndSet keeps any soft refresh state already set, and only Inactive becomes pending.
          softRefreshState.compareAndSet(Inactive, NeedRefreshSoft(0))
          startRefreshSchedule()
          this@RefreshWorkCheck.state
        }

        else -> {
          startRefreshSchedule()
          this@RefreshWorkCheck.state
        }
      }
    }
  }
}
