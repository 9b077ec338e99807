package okapp

/**
 * Supplies the partner network's application key to its OAuth sign-in; the config keeps the one
 * the host sets.
 */
interface OkAppKeyProvider
