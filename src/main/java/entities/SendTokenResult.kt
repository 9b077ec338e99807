package entities

/**
 * The partner TV service took the token.
 */
class SendTokenResult
