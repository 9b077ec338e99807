/*
 * Exception with a fixed message saying the device lacks credential manager support; it takes no
 * constructor arguments.
 */
package credentials

class CredentialManagerUnsupportedException : Exception("Your device doesn't support credential manager".toString())
