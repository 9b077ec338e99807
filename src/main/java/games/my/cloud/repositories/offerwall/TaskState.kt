/*
 * Four task states; ordinals rise in order from LOCKED to PAYED.
 */
package games.my.cloud.repositories.offerwall

enum class TaskState {
    LOCKED,
    IN_PROGRESS,
    DONE,
    PAYED,
}
