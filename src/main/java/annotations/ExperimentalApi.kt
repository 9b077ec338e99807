package annotations

/**
 * Marks a kit member whose form may still change.
 */
annotation class ExperimentalApi
