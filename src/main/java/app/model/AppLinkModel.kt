package app.model

/** A labelled link (an email address) with its id. */
data class AppLinkModel(val label: AppTitleModel, val link: String, val id: Int)
