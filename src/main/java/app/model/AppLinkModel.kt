package app.model

/** An email of the identity card: its label, the address and its id. */
data class AppLinkModel(val label: AppTitleModel, val link: String, val id: Int)
