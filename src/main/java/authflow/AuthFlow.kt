package authflow

/** Which sign-in flow a request belongs to: the default one only. */
sealed class AuthFlow {
    object Default : AuthFlow()
}
