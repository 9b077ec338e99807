package erroraction

/** An action an error view offers the user. */
sealed class ErrorAction {

    /** Try again; [code] is the error to hand back. */
    class Retry(val code: String) : ErrorAction()
}
