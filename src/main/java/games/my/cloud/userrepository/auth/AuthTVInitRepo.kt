/*
 * Holds the QR code and pull token from TV sign-in; getAuthCodeForTV builds it only when both are
 * non-empty.
 */
package games.my.cloud.userrepository.auth

data class AuthTVInitRepo(
    val qrCode: String,
    val pullToken: String,
)
