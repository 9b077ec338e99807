/*
 * Soft refresh pending: refreshWork waits this delay, 15 seconds by default.
 */
package games.my.cloud.authflow

public data class NeedRefreshSoft(
    val delay: Long = 15 * 1000L,
) : WorkflowState()
