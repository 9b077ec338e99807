package app.intents

/**
 * What the library screen is asked to do for the pending action; null when nothing is pending.
 */
sealed class IntentState {
    /** A plan purchase is pending. */
    object Idle : IntentState()

    /** The plan purchase passed the sign-in and registration checks. */
    object Finished : IntentState()

    /** A TV sign-in code is pending. */
    data class TextState(val text: String) : IntentState()

    /** The TV sign-in code passed the checks and is ready to be sent. */
    data class ErrorMessage(val text: String) : IntentState()

    /** A game card is to be opened. */
    data class PlanError(val gameId: Int) : IntentState()

    /** A game is to be played. */
    data class GameStarted(val gameId: Int) : IntentState()

    /** The game to play passed the sign-in, registration and plan checks. */
    data class GameError(val gameId: Int) : IntentState()

    /** The phone is to act as a gamepad for the device at host:port. */
    data class PlanSelected(val host: String, val port: String, val remoteGamepadMode: String) : IntentState()

    /** A game category is to be opened. */
    data class Failed(val category: String) : IntentState()
}
