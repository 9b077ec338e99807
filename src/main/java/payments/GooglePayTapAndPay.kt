package payments

/**
 * The host app's contactless payments as mini apps ask for them.
 */
interface GooglePayTapAndPay
