/*
 * Retry callback that restarts the workflow's refresh schedule when invoked.
 */
package games.my.cloud.authflow

class RefreshWorkStartSchedule(private val workflow: AuthWorkflowImpl) : () -> Unit {
  override fun invoke() {
    with(workflow) {
      startRefreshSchedule()
    }
  }
}
