/*
 * Each failure carries a distinct code from 1 to 6, declared out of numeric order. Match entries
 * by error_code, not by ordinal.
 */
package games.my.cloud.repositories.games

enum class RepoQueueCheckError(val error_code: Int) {
    MAINTENANCE(5),
    PLAN_GAME_NOT_AVAILABLE(3),
    PLAN_LAUNCHER_NOT_AVAILABLE(6),
    NOT_ENOUGH_MINUTES(4),
    NO_PLAN(2),
    GLOBAL_MAINTENANCE(1),
}
