package app.model

/** A phone of the identity card: its label, the number and its id. */
data class AppItemModel(val name: AppTitleModel, val description: String, val id: Int)
