package payments

/**
 * A failed payment request: the page where the user can settle it ([url], null when the error
 * names none) and the error's [message].
 */
class PaymentErrorInfo(val url: String?, val message: String?)
