/*
 * Resets soft refresh to Inactive, restarts the refresh schedule, and wraps the token in Ready.
 */
package games.my.cloud.authflow

class RefreshWorkReady(private val workflow: AuthWorkflowImpl) :
  (AuthWorkflow.TokenInfo) -> AuthWorkflow.AuthState {

  override fun invoke(tokenInfo: AuthWorkflow.TokenInfo): AuthWorkflow.AuthState {
    with(workflow) {
      softRefreshState.value = Inactive
      startRefreshSchedule()
      return AuthWorkflow.Ready(tokenInfo)
    }
  }
}
