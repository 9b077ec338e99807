/*
 * Immutable value pairing a name with a URL; equality compares both fields.
 */
package games.my.cloud.userrepository.user

data class RepoTerms(
    val name: String,
    val url: String
)
