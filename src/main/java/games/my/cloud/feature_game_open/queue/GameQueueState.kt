/*
 * Three stateless phases of a game queue: idle, loading, done.
 */
package games.my.cloud.feature_game_open.queue

sealed class GameQueueState {
    object Idle : GameQueueState()

    object Loading : GameQueueState()

    object Done : GameQueueState()
}
