package models

/**
 * The email offered for binding, with the links that open its mailbox.
 */
data class EmailMatchingData(val email: String?, val mobileLink: String?, val webLink: String?)
