/*
 * A regular quest step with its raw progress against its total.
 */
package offerwall.task

data class OfferwallSubtask(
    val title: String,
    val progress: Long,
    val total: Long,
)
