/*
 * The three queue states, mapped to and from server strings in Mappings.
 */
package games.my.cloud.repositories.games

enum class QueueStatus {
    ALLOWED,
    DENIED,
    CANCELLED,
}
