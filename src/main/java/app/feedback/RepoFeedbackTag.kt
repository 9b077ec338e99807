/*
 * Holds one feedback tag as mapped from the cloud API's tag list.
 */
package app.feedback

data class RepoFeedbackTag(val id: Int, val name: String, val description: String?)
