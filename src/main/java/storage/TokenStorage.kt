package storage

/** Keeps a token between runs and tells when a new one was saved. */
interface TokenStorage {
    fun getToken(): String?

    fun saveToken(token: String)

    fun onTokenUpdated()
}
