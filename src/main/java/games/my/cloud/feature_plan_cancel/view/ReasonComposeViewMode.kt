/*
 * Two display modes for composing a cancellation reason: CAUSE and SUBCAUSE.
 */
package games.my.cloud.feature_plan_cancel.view

enum class ReasonComposeViewMode {
    CAUSE,
    SUBCAUSE
}
