package games.my.cloud.authflow

/**
 * Its subtypes select the wait before refreshWork refreshes.
 */
public sealed class WorkflowState

/**
 * No soft refresh pending: refreshWork waits until five minutes before access expiry.
 */
public object Inactive : WorkflowState()

/**
 * The access token has expired: refreshWork refreshes at once.
 */
public object Expired : WorkflowState()
