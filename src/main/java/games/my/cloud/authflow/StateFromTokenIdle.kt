/*
 * Clears stored auth preferences and cancels any refresh job, then yields Idle.
 */
package games.my.cloud.authflow

class StateFromTokenIdle(private val workflow: AuthWorkflowImpl) : () -> AuthWorkflow.Idle {
  override fun invoke(): AuthWorkflow.Idle {
    with(workflow) {
      authPreferences.clear()
      refreshJob?.cancel()
      return AuthWorkflow.Idle
    }
  }

}
