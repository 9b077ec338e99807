package games.my.cloud.authflow

/**
 * Its subtypes select the wait before refreshWork refreshes.
 */
public sealed class WorkflowState
