package events

/** What a sign-in hears about the validation of its account's phone. */
object ValidationEvents {

    /**
     * The server asks to validate the account's phone: the validation's [sid], its [type] (the code
     * PhoneValidationResult reads: 0 sid only, 1 phone to confirm, 2/3/5 skip leads to logout /
     * nothing / unlink, 4 flag only), the masked phone and the extra data sent with it.
     */
    open class PhoneValidationEvent(
        val sid: String,
        val type: Int,
        val phoneMask: String,
        val extra: String?
    ) : Exception("phone validation $type")
}
