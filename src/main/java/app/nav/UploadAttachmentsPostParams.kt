/*
 * Holds an attachment type and its link as a plain value pair.
 */
package app.nav

data class UploadAttachmentsPostParams(
    val type: String,
    val link: String
)
