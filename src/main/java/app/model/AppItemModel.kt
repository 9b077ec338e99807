package app.model

/** A catalogue entry: its name, its text and its id. */
data class AppItemModel(val name: AppTitleModel, val description: String, val id: Int)
