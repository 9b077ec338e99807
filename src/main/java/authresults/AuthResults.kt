package authresults

/** The results the sign-in's error handling ends with. */
object AuthResults {

    /** A result with the [value] it carries. */
    class AuthResult(val value: Any?)
}
