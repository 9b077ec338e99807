package authflow

/** Which sign-in flow a request belongs to, written from its callers: the default one only. */
sealed class AuthFlow {
    object Default : AuthFlow()
}
